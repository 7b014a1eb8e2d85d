/*
 * Builds a new UserRemoteSource on each get() call from three stored service providers, a
 * DemoService, a FirService and an FCMService, each fetched and cast at call time.
 */
package org.valnoria.fir.datasource.repository.user;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FCMService;
import org.valnoria.fir.datasource.webservice.service.FirService;

public final class UserRemoteSource_Factory implements Provider {
  private Provider demoServiceProvider;
  private Provider firServiceProvider;
  private Provider fcmServiceProvider;

  /**
   * The constructor only stores the providers, so no service has to exist until get() runs.
   */
  public UserRemoteSource_Factory(
      Provider demoServiceProvider, Provider firServiceProvider, Provider fcmServiceProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.firServiceProvider = firServiceProvider;
    this.fcmServiceProvider = fcmServiceProvider;
  }

  @Override
  public final Object get() {
    // The services are fetched in the order demo, Fir, FCM, which matches the constructor's
    // parameter order.
    return new UserRemoteSource(
        (DemoService) this.demoServiceProvider.get(),
        (FirService) this.firServiceProvider.get(),
        (FCMService) this.fcmServiceProvider.get());
  }
}
