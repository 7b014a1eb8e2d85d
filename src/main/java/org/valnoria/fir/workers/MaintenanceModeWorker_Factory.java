/*
 * Builds MaintenanceModeWorker instances from a caller-supplied context and parameters plus a
 * maintenance mode repository. The repository provider is stored at construction and asked for its
 * value on each get call.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository;

public final class MaintenanceModeWorker_Factory {
  private final Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider;

  public MaintenanceModeWorker_Factory(
      Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider) {
    this.maintenanceModeRepositoryProvider = maintenanceModeRepositoryProvider;
  }

  /**
   * If the provider throws, get throws and no worker is built.
   */
  public MaintenanceModeWorker get(Context context, WorkerParameters workerParams) {
    return new MaintenanceModeWorker(context, workerParams, maintenanceModeRepositoryProvider.get());
  }
}
