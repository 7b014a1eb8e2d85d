/*
 * Creates a SubmitFeedbackWorker for WorkManager through its assisted factory. The run supplies
 * the context and parameters, and the component supplies four dependencies. The factory itself
 * stores only the switching provider, which it uses to reach the singleton component.
 */
package org.valnoria.fir

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.SubmitFeedbackWorker
import org.valnoria.fir.workers.SubmitFeedbackWorker_AssistedFactory
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valdaza.mobile.commons.network.NetworkUtil

/**
 * The provider is used only for its singletonCImpl, so its wildcard type argument has no effect
 * here.
 */
public class SubmitFeedbackWorkerFactory(
  private val `provider`: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>,
) : SubmitFeedbackWorker_AssistedFactory {
  /**
   * Arguments are positional and match the constructor order here: repository, NetworkUtil,
   * authentication manager, refresh helper. SyncIssuesWorkerFactory uses a different order, so
   * copying between the two would misplace arguments.
   */
  override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
    // Like SyncIssuesWorkerFactory, this passes NetworkUtil along with the issue repository,
    // authentication manager and refresh helper. Each value is fetched when the worker is created.
    return SubmitFeedbackWorker(context,parameters, 
      provider.singletonCImpl.issueRepositoryProvider.get() as IssueRepository, 
      provider.singletonCImpl.networkUtilProvider.get() as NetworkUtil, 
      provider.singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, 
      provider.singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
  }
}
