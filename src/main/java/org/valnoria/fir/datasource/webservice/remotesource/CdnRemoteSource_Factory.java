/*
 * Builds a new CdnRemoteSource on each get() call, pairing the NetworkUtil and the CdnService that
 * its two stored providers return.
 */
package org.valnoria.fir.datasource.webservice.remotesource;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.CdnService;
import org.valdaza.mobile.commons.network.NetworkUtil;

public final class CdnRemoteSource_Factory implements Provider {
  private Provider networkUtilProvider;
  private Provider cdnServiceProvider;

  public CdnRemoteSource_Factory(Provider networkUtilProvider, Provider cdnServiceProvider) {
    this.networkUtilProvider = networkUtilProvider;
    this.cdnServiceProvider = cdnServiceProvider;
  }

  @Override
  public final Object get() {
    // Both values are cast to their declared types, so a provider that returns something else
    // throws ClassCastException here.
    return new CdnRemoteSource(
        (NetworkUtil) this.networkUtilProvider.get(), (CdnService) this.cdnServiceProvider.get());
  }
}
