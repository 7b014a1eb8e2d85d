/*
 * Builds EnumSyncWorker instances from a caller-supplied context and parameters, plus an enum
 * repository, an authentication manager and an OAuth refresh redirect helper. The three providers
 * are stored at construction and asked for their values only inside get. Each call therefore
 * queries every provider again.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class EnumSyncWorker_Factory {
  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  public EnumSyncWorker_Factory(Provider<EnumRepository> enumRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider) {
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oAuthRefreshRedirectHelperProvider = oAuthRefreshRedirectHelperProvider;
  }

  /**
   * Providers are queried left to right: repository, authentication manager, then helper. If one
   * of them throws, the exception leaves get and no worker is returned. The argument order must
   * match the EnumSyncWorker constructor.
   */
  public EnumSyncWorker get(Context context, WorkerParameters workerParams) {
    return new EnumSyncWorker(context, workerParams, enumRepositoryProvider.get(), authenticationManagerProvider.get(), oAuthRefreshRedirectHelperProvider.get());
  }
}
