/*
 * Injects a UserSyncWorker with three values: the inherited OauthManager, a UserRepository and an
 * OauthRefreshUtil. The constructor keeps the providers without calling them. Each injectMembers
 * call reads every provider once and writes the fields in that order, the first through
 * BaseUserWorker_MembersInjector's shared setter.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class UserSyncWorker_MembersInjector implements MembersInjector<UserSyncWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies an OauthRefreshUtil, the same type StartupActivity_MembersInjector sets through
   * OAuthManagedActivity's setter; here the worker holds it in its own field.
   */
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  public UserSyncWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
  }

  public static MembersInjector<UserSyncWorker> create(Provider<OauthManager> oauthManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider) {
    return new UserSyncWorker_MembersInjector(oauthManagerProvider, userRepositoryProvider, oauthRefreshUtilProvider);
  }

  @Override
  public void injectMembers(UserSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
  }

  public static void injectUserRepository(UserSyncWorker instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectOauthRefreshUtil(UserSyncWorker instance,
      OauthRefreshUtil oauthRefreshUtil) {
    // Plain assignment without a null check; the field must be reachable from this package.
    instance.oauthRefreshUtil = oauthRefreshUtil;
  }
}
