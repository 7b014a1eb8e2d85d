/*
 * Builds a CoilManager from the Application, an OkHttpClient and an HttpLoggingInterceptor,
 * fetching each from its provider on every get() call and caching nothing.
 */
package org.valnoria.fir.ui.image;

import android.app.Application;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class CoilManager_Factory implements Provider<CoilManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public CoilManager_Factory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.applicationProvider = applicationProvider;
    this.httpClientProvider = httpClientProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public CoilManager get() {
    // Provider order mirrors the constructor: application, HTTP client, then logging interceptor.
    // Each call yields a separate CoilManager.
    return new CoilManager(applicationProvider.get(), httpClientProvider.get(), httpLoggingInterceptorProvider.get());
  }
}
