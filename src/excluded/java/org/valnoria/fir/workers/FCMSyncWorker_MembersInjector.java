/*
 * Injects an FCMSyncWorker: the inherited OauthManager field through the shared BaseUserWorker
 * setter, then its userRepository field. The constructor captures the providers, and each is read
 * once per injectMembers call, so no dependency is resolved before the worker is injected.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.ldsaccount.oauth2.OauthManager;

public final class FCMSyncWorker_MembersInjector implements MembersInjector<FCMSyncWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FCMSyncWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FCMSyncWorker> create(Provider<OauthManager> oauthManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FCMSyncWorker_MembersInjector(oauthManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FCMSyncWorker instance) {
    // FCMSyncWorker must be a BaseUserWorker subtype for this call to compile; the OauthManager
    // comes from this injector's own provider, not from BaseUserWorker_MembersInjector's.
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes userRepository directly, so the field must stay accessible from org.valnoria.fir.workers.
   */
  public static void injectUserRepository(FCMSyncWorker instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
