/*
 * Creates FilterViewModel objects from an enum repository, a facility repository and user prefs.
 * The providers are held from construction and read again inside every get(), which always returns
 * a newly constructed view model.
 */
package org.valnoria.fir.ux.issues.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.prefs.UserPrefs;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public FilterViewModel_Factory(Provider<EnumRepository> enumRepositoryProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public FilterViewModel get() {
    // Arguments go in the order enum repository, facility repository, user prefs. This differs
    // from the facility-first order in IssueProposedViewModel_Factory, because each factory
    // follows its own view model's constructor.
    return new FilterViewModel(enumRepositoryProvider.get(), facilityRepositoryProvider.get(), userPrefsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it reads nothing from the providers.
   */
  public static Factory<FilterViewModel> create(Provider<EnumRepository> enumRepositoryProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new FilterViewModel_Factory(enumRepositoryProvider, facilityRepositoryProvider, userPrefsProvider);
  }
}
