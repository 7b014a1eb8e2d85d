/*
 * Creates a FacilitySyncWorker whenever WorkManager asks this assisted factory. The run-time
 * Context and WorkerParameters are joined with the facility repository, authentication manager and
 * OAuth refresh helper, each fetched from the singleton component inside create rather than at
 * construction.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.FacilitySyncWorker
import org.valnoria.fir.workers.FacilitySyncWorker_AssistedFactory
import org.valnoria.ldsaccount.okta.AuthenticationManager

public class FacilitySyncWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : FacilitySyncWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // Positional arguments follow FacilitySyncWorker's constructor; each get() result is untyped
    // and is cast, throwing ClassCastException on a mismatch.
    return FacilitySyncWorker(context,parameters, 
      provider.singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository, 
      provider.singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, 
      provider.singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
  }
}
