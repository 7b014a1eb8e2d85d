/*
 * Produces FacilityLocalSource objects by combining the database wrapper with a RemoteConfig, both
 * taken from their providers each time get() is called.
 */
package org.valnoria.fir.datasource.repository.facility;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;
import org.valnoria.fir.model.config.RemoteConfig;

public final class FacilityLocalSource_Factory implements Provider<FacilityLocalSource> {
  private final Provider<MainDatabaseWrapper> databaseManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public FacilityLocalSource_Factory(Provider<MainDatabaseWrapper> databaseManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FacilityLocalSource get() {
    // No caching happens here, so every call constructs a separate source with freshly resolved
    // arguments.
    return new FacilityLocalSource(databaseManagerProvider.get(), remoteConfigProvider.get());
  }
}
