/*
 * Creates an EnumSyncWorker on demand. WorkManager's run-time Context and WorkerParameters are
 * combined with the enum repository, authentication manager and OAuth refresh helper, which are
 * looked up from the singleton component each time create runs.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.EnumSyncWorker
import org.valnoria.fir.workers.EnumSyncWorker_AssistedFactory
import org.valnoria.ldsaccount.okta.AuthenticationManager

public class EnumSyncWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : EnumSyncWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // The star-projected provider returns untyped values, so every get() result is cast; a
    // mismatch surfaces as ClassCastException when the worker is built.
    return EnumSyncWorker(context,parameters, 
      provider.singletonCImpl.enumRepositoryProvider.get() as EnumRepository, 
      provider.singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, 
      provider.singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
  }
}
