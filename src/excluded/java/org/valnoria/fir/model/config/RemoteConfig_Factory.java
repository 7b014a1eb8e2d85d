/*
 * Builds a RemoteConfig on each get() call from the preference data source and EncryptUtil that
 * its two providers supply, and keeps no state beyond those providers.
 */
package org.valnoria.fir.model.config;

import dagger.internal.Provider;

import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.mobile.util.EncryptUtil;

public final class RemoteConfig_Factory implements Provider<RemoteConfig> {
  private final Provider<AppPreferenceDataSource> prefsProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  public RemoteConfig_Factory(Provider<AppPreferenceDataSource> prefsProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public RemoteConfig get() {
    // Both providers are asked again on every call, so this factory never caches a RemoteConfig.
    return new RemoteConfig(prefsProvider.get(), encryptUtilProvider.get());
  }
}
