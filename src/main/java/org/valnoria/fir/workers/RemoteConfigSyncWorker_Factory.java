/*
 * Builds RemoteConfigSyncWorker instances from a caller-supplied context and parameters plus a
 * RemoteConfig. The RemoteConfig is taken from the stored provider at each get call, not at
 * construction.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.model.config.RemoteConfig;

public final class RemoteConfigSyncWorker_Factory {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigSyncWorker_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * A throwing provider makes get throw before any worker exists.
   */
  public RemoteConfigSyncWorker get(Context context, WorkerParameters workerParams) {
    return new RemoteConfigSyncWorker(context, workerParams, remoteConfigProvider.get());
  }
}
