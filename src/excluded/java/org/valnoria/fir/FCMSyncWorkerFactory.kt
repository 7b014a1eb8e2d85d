/*
 * Produces an FCMSyncWorker for WorkManager, pairing the Context and WorkerParameters it is handed
 * with the user repository, authentication manager and OAuth refresh helper, all read from the
 * singleton component's providers during create.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.FCMSyncWorker
import org.valnoria.fir.workers.FCMSyncWorker_AssistedFactory
import org.valnoria.ldsaccount.okta.AuthenticationManager

public class FCMSyncWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : FCMSyncWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // The order user repository, authentication manager, refresh helper must match FCMSyncWorker's
    // constructor; the casts fail at creation if a provider returns the wrong type.
    return FCMSyncWorker(context,parameters, 
      provider.singletonCImpl.userRepositoryProvider.get() as UserRepository, 
      provider.singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, 
      provider.singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
  }
}
