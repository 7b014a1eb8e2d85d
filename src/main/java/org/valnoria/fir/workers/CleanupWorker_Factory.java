/*
 * Builds CleanupWorker instances by combining the caller's context and parameters with a facility
 * repository and app preferences taken from providers. The providers are stored at construction
 * and queried only inside get. As a result, dependencies are fetched each time a worker is built,
 * not when the factory is made.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class CleanupWorker_Factory {
  private final Provider<FacilityRepository> facilityRepoProvider;

  private final Provider<AppPreferenceDataSource> prefsProvider;

  public CleanupWorker_Factory(Provider<FacilityRepository> facilityRepoProvider,
      Provider<AppPreferenceDataSource> prefsProvider) {
    this.facilityRepoProvider = facilityRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  public CleanupWorker get(Context context,
      WorkerParameters workerParams) {
    // Argument order must match the CleanupWorker constructor: context, params, repository,
    // preferences.
    return new CleanupWorker(context, workerParams,
        facilityRepoProvider.get(),
        prefsProvider.get());
  }
}
