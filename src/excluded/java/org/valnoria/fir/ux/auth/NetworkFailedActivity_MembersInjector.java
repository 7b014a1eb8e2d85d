/*
 * Injects a NetworkFailedActivity with three values. The OAuth refresh helper and manager are
 * handed to OAuthManagedActivity_MembersInjector for the inherited fields. Only InternalIntents is
 * set by code in this class.
 */
package org.valnoria.fir.ux.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class NetworkFailedActivity_MembersInjector implements MembersInjector<NetworkFailedActivity> {
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Only keeps the providers; nothing is resolved until injection.
   */
  public NetworkFailedActivity_MembersInjector(Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static MembersInjector<NetworkFailedActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new NetworkFailedActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(NetworkFailedActivity instance) {
    // Each provider is read once per injectMembers call, inherited fields before the activity's
    // own.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  /**
   * Assigns directly with no check, so null is stored as given; the field must be visible from
   * this package.
   */
  public static void injectInternalIntents(NetworkFailedActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
