/*
 * Creates an AppPreferenceDataSource from the Application, a CoroutineScope, an
 * HttpLoggingInterceptor and a Json instance, each read from its own provider when get() runs.
 * Only the providers are stored, so every call returns a new data source.
 */
package org.valnoria.fir.model.datastore;

import android.app.Application;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppPreferenceDataSource_Factory implements Provider<AppPreferenceDataSource> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Json> jsonProvider;

  public AppPreferenceDataSource_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Json> jsonProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AppPreferenceDataSource get() {
    // Arguments are pulled in the constructor's order: application, scope, logging interceptor,
    // then Json. An exception from any provider propagates before the data source is constructed.
    return new AppPreferenceDataSource(applicationProvider.get(), applicationScopeProvider.get(), httpLoggingInterceptorProvider.get(), jsonProvider.get());
  }
}
