/*
 * Builds an AnalyticsSyncWorker for WorkManager from only the Context and WorkerParameters passed
 * to create, so the provider held by the class is not consulted here.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.workers.AnalyticsSyncWorker
import org.valnoria.fir.workers.AnalyticsSyncWorker_AssistedFactory

public class AnalyticsSyncWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : AnalyticsSyncWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    return AnalyticsSyncWorker(context,parameters)
  }
}
