/*
 * Builds SyncIssuesWorker instances from a caller-supplied context and parameters, plus six
 * dependencies from providers. These are an authentication manager, an issue repository, an
 * IssueSync, a maintenance mode repository, a NetworkUtil and an OAuth refresh redirect helper.
 * The providers are stored at construction and called only inside get, so each worker resolves all
 * six anew when it is built.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository;
import org.valnoria.fir.datasource.sync.IssueSync;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valdaza.mobile.commons.network.NetworkUtil;

public final class SyncIssuesWorker_Factory {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<IssueSync> issueSyncProvider;

  private final Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  /**
   * Parameters follow the same order as the SyncIssuesWorker constructor arguments after the
   * context and params. Keeping the two lists aligned matters because several parameters share the
   * Provider type, so a swap can compile only where the generic types happen to match.
   */
  public SyncIssuesWorker_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<IssueRepository> issueRepositoryProvider, Provider<IssueSync> issueSyncProvider,
      Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.issueSyncProvider = issueSyncProvider;
    this.maintenanceModeRepositoryProvider = maintenanceModeRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.oAuthRefreshRedirectHelperProvider = oAuthRefreshRedirectHelperProvider;
  }

  /**
   * Providers are queried left to right: authentication manager, issue repository, IssueSync,
   * maintenance repository, NetworkUtil, helper. If, for example, the fourth provider throws, the
   * first three have already been queried, the exception leaves get, and no worker is built.
   */
  public SyncIssuesWorker get(Context context, WorkerParameters workerParams) {
    return new SyncIssuesWorker(context, workerParams, authenticationManagerProvider.get(), issueRepositoryProvider.get(), issueSyncProvider.get(), maintenanceModeRepositoryProvider.get(), networkUtilProvider.get(), oAuthRefreshRedirectHelperProvider.get());
  }
}
