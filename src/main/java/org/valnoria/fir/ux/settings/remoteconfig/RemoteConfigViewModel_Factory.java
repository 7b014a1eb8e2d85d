/*
 * Provider that creates a new RemoteConfigViewModel on each get call, passing whatever the stored
 * RemoteConfig provider returns at that moment.
 */
package org.valnoria.fir.ux.settings.remoteconfig;

import dagger.internal.Provider;

import org.valnoria.fir.model.config.RemoteConfig;

public final class RemoteConfigViewModel_Factory implements Provider<RemoteConfigViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final RemoteConfigViewModel get() {
    return new RemoteConfigViewModel(remoteConfigProvider.get());
  }
}
