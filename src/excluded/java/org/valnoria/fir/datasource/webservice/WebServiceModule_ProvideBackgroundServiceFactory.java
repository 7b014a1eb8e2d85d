/*
 * Produces the BackgroundService by handing an OkHttpClient, a LiveDataCallAdapterFactory and a
 * GsonConverterFactory to WebServiceModule.provideBackgroundService. All three inputs are fetched
 * from their providers again on each get() call, and the module is asked again as well. A null
 * from the module fails at once instead of being returned.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.valnoria.mobile.network.adapter.LiveDataCallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class WebServiceModule_ProvideBackgroundServiceFactory implements Factory<BackgroundService> {
  private final WebServiceModule module;

  /**
   * The module receives this client as is; which OkHttpClient binding backs this provider is
   * decided wherever this factory is created.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public WebServiceModule_ProvideBackgroundServiceFactory(WebServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public BackgroundService get() {
    // Arguments are fetched in the module method's parameter order: client, call adapter factory,
    // converter factory. A null result throws a NullPointerException carrying the message shown
    // here.
    return Preconditions.checkNotNull(module.provideBackgroundService(okHttpClientProvider.get(), liveDataCallAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundService> create(WebServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new WebServiceModule_ProvideBackgroundServiceFactory(module, okHttpClientProvider, liveDataCallAdapterFactoryProvider, gsonConverterFactoryProvider);
  }
}
