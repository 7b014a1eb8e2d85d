/*
 * Obtains a LiveDataCallAdapterFactory from WebServiceModule, feeding it a
 * CoroutineContextProvider and an LdsNetworkUtil taken from providers on each get(). A null result
 * from the module becomes an immediate NullPointerException rather than a value passed on to the
 * BackgroundService factory that uses this type.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.network.adapter.LiveDataCallAdapterFactory;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class WebServiceModule_ProvideLiveDataCallAdapterFactoryFactory implements Factory<LiveDataCallAdapterFactory> {
  private final WebServiceModule module;

  /**
   * Supplies the first argument of provideLiveDataCallAdapterFactory.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  public WebServiceModule_ProvideLiveDataCallAdapterFactoryFactory(WebServiceModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<LdsNetworkUtil> ldsNetworkUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ldsNetworkUtilProvider = ldsNetworkUtilProvider;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    // Both providers are queried on every call, so the module receives whatever instances those
    // providers return each time, fresh or shared.
    return Preconditions.checkNotNull(module.provideLiveDataCallAdapterFactory(contextProvider.get(), ldsNetworkUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveDataCallAdapterFactory> create(WebServiceModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<LdsNetworkUtil> ldsNetworkUtilProvider) {
    return new WebServiceModule_ProvideLiveDataCallAdapterFactoryFactory(module, contextProvider, ldsNetworkUtilProvider);
  }
}
