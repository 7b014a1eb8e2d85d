/*
 * Injects a SettingSyncWorker with an OauthManager and a UserRepository, the same pair
 * FCMSyncWorker_MembersInjector uses. The constructor stores both providers, and each is read once
 * per injectMembers call. The manager goes through BaseUserWorker_MembersInjector's setter and the
 * repository through this class's setter.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.ldsaccount.oauth2.OauthManager;

public final class SettingSyncWorker_MembersInjector implements MembersInjector<SettingSyncWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingSyncWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SettingSyncWorker> create(
      Provider<OauthManager> oauthManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingSyncWorker_MembersInjector(oauthManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SettingSyncWorker instance,
      UserRepository userRepository) {
    // No null check; what the caller passes is stored, and the field must stay accessible from
    // this package.
    instance.userRepository = userRepository;
  }
}
