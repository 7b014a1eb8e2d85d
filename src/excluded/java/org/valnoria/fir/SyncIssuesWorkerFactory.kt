/*
 * Builds a SyncIssuesWorker, the factory with the most dependencies here. WorkManager hands over
 * the Context and WorkerParameters, and create then fetches six collaborators from the singleton
 * component's providers: authentication, issue storage, issue sync, maintenance mode, network
 * state and OAuth refresh handling.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.sync.IssueSync
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.SyncIssuesWorker
import org.valnoria.fir.workers.SyncIssuesWorker_AssistedFactory
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valdaza.mobile.commons.network.NetworkUtil

public class SyncIssuesWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : SyncIssuesWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // Unlike the other factories, the authentication manager comes first and the repositories
    // follow; this positional order must match SyncIssuesWorker's constructor. Every get() result
    // is untyped and cast, so a provider returning the wrong type fails with ClassCastException
    // when the worker is created.
    return SyncIssuesWorker(context,parameters, 
      provider.singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, 
      provider.singletonCImpl.issueRepositoryProvider.get() as IssueRepository, 
      provider.singletonCImpl.issueSyncProvider.get() as IssueSync, 
      provider.singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository, 
      provider.singletonCImpl.networkUtilProvider.get() as NetworkUtil, 
      provider.singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
  }
}
