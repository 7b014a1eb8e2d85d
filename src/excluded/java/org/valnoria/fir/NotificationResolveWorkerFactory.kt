/*
 * Supplies WorkManager with a NotificationResolveWorker. Alongside the run-time Context and
 * WorkerParameters, create pulls four dependencies from the singleton component: the issue
 * repository, the preference data source, the authentication manager and the OAuth refresh helper,
 * in that order.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.NotificationResolveWorker
import org.valnoria.fir.workers.NotificationResolveWorker_AssistedFactory
import org.valnoria.ldsaccount.okta.AuthenticationManager

public class NotificationResolveWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : NotificationResolveWorker_AssistedFactory {
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // That order must match NotificationResolveWorker's constructor; each cast throws
    // ClassCastException if a provider hands back another type.
    return NotificationResolveWorker(context,parameters, 
      provider.singletonCImpl.issueRepositoryProvider.get() as IssueRepository, 
      provider.singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource, 
      provider.singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, 
      provider.singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
  }
}
