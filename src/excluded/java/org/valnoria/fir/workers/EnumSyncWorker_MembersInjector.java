/*
 * Injects an EnumSyncWorker in two steps: first the OauthManager field through
 * BaseUserWorker_MembersInjector's setter, then its own enumRepository field. Both values come
 * from providers stored at construction and read once per injectMembers call.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.ldsaccount.oauth2.OauthManager;

public final class EnumSyncWorker_MembersInjector implements MembersInjector<EnumSyncWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  public EnumSyncWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<EnumRepository> enumRepositoryProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
  }

  public static MembersInjector<EnumSyncWorker> create(Provider<OauthManager> oauthManagerProvider,
      Provider<EnumRepository> enumRepositoryProvider) {
    return new EnumSyncWorker_MembersInjector(oauthManagerProvider, enumRepositoryProvider);
  }

  @Override
  public void injectMembers(EnumSyncWorker instance) {
    // Passing the instance to the BaseUserWorker setter compiles only because EnumSyncWorker is a
    // BaseUserWorker subtype, so the inherited field is set the same way as for the other workers.
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectEnumRepository(instance, enumRepositoryProvider.get());
  }

  public static void injectEnumRepository(EnumSyncWorker instance,
      EnumRepository enumRepository) {
    instance.enumRepository = enumRepository;
  }
}
