/*
 * Injects a FacilitySyncWorker with an OauthManager and a FacilityRepository. The constructor, or
 * the equivalent create factory, keeps both providers. injectMembers reads each once and writes
 * the manager through the shared BaseUserWorker setter before the repository through this class's
 * setter.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.ldsaccount.oauth2.OauthManager;

public final class FacilitySyncWorker_MembersInjector implements MembersInjector<FacilitySyncWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  public FacilitySyncWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
  }

  public static MembersInjector<FacilitySyncWorker> create(
      Provider<OauthManager> oauthManagerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    return new FacilitySyncWorker_MembersInjector(oauthManagerProvider, facilityRepositoryProvider);
  }

  @Override
  public void injectMembers(FacilitySyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectFacilityRepository(instance, facilityRepositoryProvider.get());
  }

  public static void injectFacilityRepository(FacilitySyncWorker instance,
      FacilityRepository facilityRepository) {
    // Direct assignment without a null check; the field must stay non-private and visible to this
    // package for this line to compile.
    instance.facilityRepository = facilityRepository;
  }
}
