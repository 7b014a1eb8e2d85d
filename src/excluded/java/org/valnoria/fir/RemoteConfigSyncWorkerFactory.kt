/*
 * Creates a RemoteConfigSyncWorker from WorkManager's Context and WorkerParameters and a remote
 * config value obtained from the singleton component.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.workers.RemoteConfigSyncWorker
import org.valnoria.fir.workers.RemoteConfigSyncWorker_AssistedFactory

public class RemoteConfigSyncWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : RemoteConfigSyncWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // getRemoteConfig is called directly instead of through a provider's get(), so its result
    // needs no cast.
    return RemoteConfigSyncWorker(context,parameters, provider.singletonCImpl.getRemoteConfig())
  }
}
