/*
 * Sets the remoteConfigRepository field of a RemoteConfigSyncWorker from one provider kept since
 * construction, reading it once on each injectMembers call. Unlike most worker injectors in this
 * package it calls no BaseUserWorker setter, so no OauthManager is written.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.remoteconfig.RemoteConfigRepository;

public final class RemoteConfigSyncWorker_MembersInjector implements MembersInjector<RemoteConfigSyncWorker> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RemoteConfigSyncWorker_MembersInjector(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<RemoteConfigSyncWorker> create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RemoteConfigSyncWorker_MembersInjector(remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(RemoteConfigSyncWorker instance) {
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  public static void injectRemoteConfigRepository(RemoteConfigSyncWorker instance,
      RemoteConfigRepository remoteConfigRepository) {
    // Direct field write with no null check; the field must stay visible from this package.
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
