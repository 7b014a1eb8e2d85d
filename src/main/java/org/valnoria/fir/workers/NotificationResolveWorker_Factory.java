/*
 * Builds NotificationResolveWorker instances from a caller-supplied context and parameters, plus
 * an issue repository, app preferences, an authentication manager and an OAuth refresh redirect
 * helper. All four providers are stored at construction and queried only inside get. Each call
 * resolves every dependency again rather than reusing values from an earlier call.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class NotificationResolveWorker_Factory {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<AppPreferenceDataSource> prefsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  public NotificationResolveWorker_Factory(Provider<IssueRepository> issueRepositoryProvider,
      Provider<AppPreferenceDataSource> prefsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oAuthRefreshRedirectHelperProvider = oAuthRefreshRedirectHelperProvider;
  }

  /**
   * Providers are queried left to right in constructor order: issue repository, preferences,
   * authentication manager, helper. If any of them throws, the exception escapes get and no worker
   * is returned. Reordering these arguments requires a matching change to the
   * NotificationResolveWorker constructor.
   */
  public NotificationResolveWorker get(Context context,
      WorkerParameters workerParams) {
    return new NotificationResolveWorker(context, workerParams, issueRepositoryProvider.get(), prefsProvider.get(), authenticationManagerProvider.get(), oAuthRefreshRedirectHelperProvider.get());
  }
}
