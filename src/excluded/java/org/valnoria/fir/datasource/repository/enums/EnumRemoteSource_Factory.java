/*
 * Creates EnumRemoteSource instances on request, passing in a DemoService and a FirService
 * obtained from the two providers stored at construction.
 */
package org.valnoria.fir.datasource.repository.enums;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FirService;

public final class EnumRemoteSource_Factory implements Provider<EnumRemoteSource> {
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<FirService> firServiceProvider;

  public EnumRemoteSource_Factory(Provider<DemoService> demoServiceProvider,
      Provider<FirService> firServiceProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.firServiceProvider = firServiceProvider;
  }

  @Override
  public EnumRemoteSource get() {
    // The DemoService is resolved before the FirService, in the constructor's parameter order, and
    // each call yields a new source.
    return new EnumRemoteSource(demoServiceProvider.get(), firServiceProvider.get());
  }
}
