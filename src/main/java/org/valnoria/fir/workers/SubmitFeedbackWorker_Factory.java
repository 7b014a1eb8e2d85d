/*
 * Builds SubmitFeedbackWorker instances from a caller-supplied context and parameters, plus an
 * issue repository, a NetworkUtil, an authentication manager and an OAuth refresh redirect helper.
 * The four providers are kept from construction and queried only inside get. Each worker therefore
 * gets the values its providers return at the moment it is built.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valdaza.mobile.commons.network.NetworkUtil;

public final class SubmitFeedbackWorker_Factory {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  public SubmitFeedbackWorker_Factory(Provider<IssueRepository> issueRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oAuthRefreshRedirectHelperProvider = oAuthRefreshRedirectHelperProvider;
  }

  /**
   * Providers are queried in constructor order: issue repository, NetworkUtil, authentication
   * manager, helper. Any provider that throws ends get without a worker. The argument order here
   * must stay in step with the SubmitFeedbackWorker constructor.
   */
  public SubmitFeedbackWorker get(Context context, WorkerParameters workerParams) {
    return new SubmitFeedbackWorker(context, workerParams, issueRepositoryProvider.get(), networkUtilProvider.get(), authenticationManagerProvider.get(), oAuthRefreshRedirectHelperProvider.get());
  }
}
