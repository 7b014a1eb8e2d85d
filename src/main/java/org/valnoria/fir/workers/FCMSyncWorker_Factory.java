/*
 * Builds FCMSyncWorker instances from a caller-supplied context and parameters, plus a user
 * repository, an authentication manager and an OAuth refresh redirect helper. The providers are
 * kept from construction and consulted only when get runs. Each worker therefore receives whatever
 * the providers yield at that call.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class FCMSyncWorker_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  public FCMSyncWorker_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oAuthRefreshRedirectHelperProvider = oAuthRefreshRedirectHelperProvider;
  }

  /**
   * Providers are queried in constructor order: user repository, authentication manager, helper.
   * If any provider throws, the exception propagates and no worker is built.
   */
  public FCMSyncWorker get(Context context, WorkerParameters workerParams) {
    return new FCMSyncWorker(context, workerParams, userRepositoryProvider.get(), authenticationManagerProvider.get(), oAuthRefreshRedirectHelperProvider.get());
  }
}
