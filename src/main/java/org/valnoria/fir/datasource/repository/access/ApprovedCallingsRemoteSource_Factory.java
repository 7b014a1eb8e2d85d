/*
 * Creates an ApprovedCallingsRemoteSource on each get() call, handing it the FirService resolved
 * from the one stored provider. Unlike the other remote sources here, it takes no DemoService.
 */
package org.valnoria.fir.datasource.repository.access;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.FirService;

public final class ApprovedCallingsRemoteSource_Factory implements Provider<ApprovedCallingsRemoteSource> {
  private final Provider<FirService> firServiceProvider;

  public ApprovedCallingsRemoteSource_Factory(Provider<FirService> firServiceProvider) {
    this.firServiceProvider = firServiceProvider;
  }

  @Override
  public ApprovedCallingsRemoteSource get() {
    return new ApprovedCallingsRemoteSource(firServiceProvider.get());
  }
}
