/*
 * Supplies IssueTypeRemoteSource instances to the dependency graph, pulling the demo and FIR
 * web-service dependencies from injected providers only when get() is called.
 */
package org.valnoria.fir.datasource.repository.issuetype;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FirService;

public final class IssueTypeRemoteSource_Factory implements Provider {
  private Provider demoServiceProvider;
  private Provider firServiceProvider;

  /**
   * Only saves the two providers; nothing is resolved until a source is requested.
   */
  public IssueTypeRemoteSource_Factory(Provider demoServiceProvider, Provider firServiceProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.firServiceProvider = firServiceProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow constructor order, DemoService then FirService; each get() builds a new
    // source.
    return new IssueTypeRemoteSource(
        (DemoService) this.demoServiceProvider.get(), (FirService) this.firServiceProvider.get());
  }
}
