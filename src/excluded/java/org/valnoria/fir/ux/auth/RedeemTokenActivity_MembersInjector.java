/*
 * Sets four fields on a RedeemTokenActivity: an OauthManager, InternalIntents, a DataStateManager
 * and a CoroutineContextProvider. Unlike the injectors for the OAuth-managed activities above, no
 * call goes to OAuthManagedActivity_MembersInjector and no OauthRefreshUtil is supplied. The
 * manager is written to the activity's own authManager field by a setter in this class.
 */
package org.valnoria.fir.ux.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class RedeemTokenActivity_MembersInjector implements MembersInjector<RedeemTokenActivity> {
  /**
   * Feeds the activity's own authManager field, not an inherited OAuth field.
   */
  private final Provider<OauthManager> authManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<DataStateManager> dataStateManagerProvider;

  private final Provider<CoroutineContextProvider> coroutineProvider;

  public RedeemTokenActivity_MembersInjector(Provider<OauthManager> authManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<DataStateManager> dataStateManagerProvider,
      Provider<CoroutineContextProvider> coroutineProvider) {
    this.authManagerProvider = authManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
    this.coroutineProvider = coroutineProvider;
  }

  public static MembersInjector<RedeemTokenActivity> create(
      Provider<OauthManager> authManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<DataStateManager> dataStateManagerProvider,
      Provider<CoroutineContextProvider> coroutineProvider) {
    return new RedeemTokenActivity_MembersInjector(authManagerProvider, internalIntentsProvider, dataStateManagerProvider, coroutineProvider);
  }

  @Override
  public void injectMembers(RedeemTokenActivity instance) {
    // One get per provider per call, in field order. A provider that throws stops injection and
    // leaves the later fields unset.
    injectAuthManager(instance, authManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectDataStateManager(instance, dataStateManagerProvider.get());
    injectCoroutineProvider(instance, coroutineProvider.get());
  }

  /**
   * Direct write to the field; it must be visible from this package, and a null argument is kept
   * as is.
   */
  public static void injectAuthManager(RedeemTokenActivity instance, OauthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectInternalIntents(RedeemTokenActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectDataStateManager(RedeemTokenActivity instance,
      DataStateManager dataStateManager) {
    instance.dataStateManager = dataStateManager;
  }

  /**
   * Stores the context provider without using it; which contexts it supplies is up to that object.
   */
  public static void injectCoroutineProvider(RedeemTokenActivity instance,
      CoroutineContextProvider coroutineProvider) {
    instance.coroutineProvider = coroutineProvider;
  }
}
