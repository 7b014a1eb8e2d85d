/*
 * Supplies WorkManager with a CleanupWorker each time create is called. The Context and
 * WorkerParameters arrive at run time, while the facility repository and preference data source
 * are fetched from the singleton component through the held provider on every call.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.workers.CleanupWorker
import org.valnoria.fir.workers.CleanupWorker_AssistedFactory

public class CleanupWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : CleanupWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // Arguments are positional, so their order must track CleanupWorker's constructor; each cast
    // throws ClassCastException if a provider yields another type.
    return CleanupWorker(context,parameters, 
      provider.singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository, 
      provider.singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource)
  }
}
