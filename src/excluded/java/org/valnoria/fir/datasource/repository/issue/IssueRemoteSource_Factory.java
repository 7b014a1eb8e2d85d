/*
 * Creates IssueRemoteSource instances on request, each one given a DemoService and a FirService
 * resolved from the two stored providers.
 */
package org.valnoria.fir.datasource.repository.issue;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FirService;

public final class IssueRemoteSource_Factory implements Provider<IssueRemoteSource> {
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<FirService> firServiceProvider;

  public IssueRemoteSource_Factory(Provider<DemoService> demoServiceProvider,
      Provider<FirService> firServiceProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.firServiceProvider = firServiceProvider;
  }

  @Override
  public IssueRemoteSource get() {
    // Services are resolved in constructor order, DemoService then FirService, and a new source is
    // returned on every call.
    return new IssueRemoteSource(demoServiceProvider.get(), firServiceProvider.get());
  }
}
