/*
 * Builds a MaintenanceModeWorker from the Context and WorkerParameters WorkManager passes in, plus
 * the maintenance mode repository taken from the singleton component's provider on each create
 * call.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.workers.MaintenanceModeWorker
import org.valnoria.fir.workers.MaintenanceModeWorker_AssistedFactory

public class MaintenanceModeWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : MaintenanceModeWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // The cast is required because the star-projected provider returns an untyped value.
    return MaintenanceModeWorker(context,parameters, 
      provider.singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository)
  }
}
