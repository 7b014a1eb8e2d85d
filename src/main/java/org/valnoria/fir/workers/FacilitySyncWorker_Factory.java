/*
 * Builds FacilitySyncWorker instances from a caller-supplied context and parameters, plus a
 * facility repository, an authentication manager and an OAuth refresh redirect helper. The three
 * providers are stored when the factory is made and called only inside get. As a result, every
 * worker built resolves its dependencies at its own creation time.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class FacilitySyncWorker_Factory {
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  public FacilitySyncWorker_Factory(Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider) {
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oAuthRefreshRedirectHelperProvider = oAuthRefreshRedirectHelperProvider;
  }

  /**
   * Providers are queried in the same order as the FacilitySyncWorker constructor parameters:
   * repository, authentication manager, helper. A throwing provider aborts get before any worker
   * exists.
   */
  public FacilitySyncWorker get(Context context, WorkerParameters workerParams) {
    return new FacilitySyncWorker(context, workerParams, facilityRepositoryProvider.get(), authenticationManagerProvider.get(), oAuthRefreshRedirectHelperProvider.get());
  }
}
