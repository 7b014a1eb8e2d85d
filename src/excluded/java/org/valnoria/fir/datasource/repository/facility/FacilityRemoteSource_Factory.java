/*
 * Creates FacilityRemoteSource instances by resolving a DemoService and a FirService from the
 * providers captured in the constructor.
 */
package org.valnoria.fir.datasource.repository.facility;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FirService;

public final class FacilityRemoteSource_Factory implements Provider<FacilityRemoteSource> {
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<FirService> firServiceProvider;

  public FacilityRemoteSource_Factory(Provider<DemoService> demoServiceProvider,
      Provider<FirService> firServiceProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.firServiceProvider = firServiceProvider;
  }

  @Override
  public FacilityRemoteSource get() {
    // Both services are fetched on every call, demo first and FirService second, in the
    // constructor's order.
    return new FacilityRemoteSource(demoServiceProvider.get(), firServiceProvider.get());
  }
}
