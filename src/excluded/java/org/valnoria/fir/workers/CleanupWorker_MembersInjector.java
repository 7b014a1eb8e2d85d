/*
 * Injects two fields into a CleanupWorker: its application preferences and a facility repository.
 * The constructor only keeps the two providers; each injectMembers call fetches one value from
 * each and assigns prefs before facilityRepo through the public static setters. Unlike the sync
 * workers, it sets no OauthManager.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.prefs.ApplicationPrefs;

public final class CleanupWorker_MembersInjector implements MembersInjector<CleanupWorker> {
  private final Provider<ApplicationPrefs> prefsProvider;

  private final Provider<FacilityRepository> facilityRepoProvider;

  public CleanupWorker_MembersInjector(Provider<ApplicationPrefs> prefsProvider,
      Provider<FacilityRepository> facilityRepoProvider) {
    this.prefsProvider = prefsProvider;
    this.facilityRepoProvider = facilityRepoProvider;
  }

  public static MembersInjector<CleanupWorker> create(Provider<ApplicationPrefs> prefsProvider,
      Provider<FacilityRepository> facilityRepoProvider) {
    return new CleanupWorker_MembersInjector(prefsProvider, facilityRepoProvider);
  }

  @Override
  public void injectMembers(CleanupWorker instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFacilityRepo(instance, facilityRepoProvider.get());
  }

  public static void injectPrefs(CleanupWorker instance, ApplicationPrefs prefs) {
    // No null check; the value passed is stored as is, and the field must stay reachable from this
    // package.
    instance.prefs = prefs;
  }

  public static void injectFacilityRepo(CleanupWorker instance, FacilityRepository facilityRepo) {
    instance.facilityRepo = facilityRepo;
  }
}
