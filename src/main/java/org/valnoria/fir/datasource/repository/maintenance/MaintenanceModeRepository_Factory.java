/*
 * Builds a new MaintenanceModeRepository on each get() call from three stored providers: a
 * CoroutineScope, a CdnRemoteSource and an AppPreferenceDataSource. The constructor only stores
 * the providers, and get() is the only method that queries them.
 */
package org.valnoria.fir.datasource.repository.maintenance;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class MaintenanceModeRepository_Factory implements Provider {
  private Provider applicationScopeProvider;
  private Provider cdnRemoteSourceProvider;
  private Provider prefsProvider;

  public MaintenanceModeRepository_Factory(
      Provider applicationScopeProvider, Provider cdnRemoteSourceProvider, Provider prefsProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.cdnRemoteSourceProvider = cdnRemoteSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    // Each provider's get() runs once per construction, in argument order; the casts require the
    // scope, remote source and preferences providers to return exactly these types.
    return new MaintenanceModeRepository(
        (CoroutineScope) this.applicationScopeProvider.get(),
        (CdnRemoteSource) this.cdnRemoteSourceProvider.get(),
        (AppPreferenceDataSource) this.prefsProvider.get());
  }
}
