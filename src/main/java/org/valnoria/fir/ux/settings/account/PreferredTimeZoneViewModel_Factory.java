/*
 * Builds a fresh PreferredTimeZoneViewModel on each get call from two stored providers, app
 * preferences and then the user repository, in constructor order.
 */
package org.valnoria.fir.ux.settings.account;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class PreferredTimeZoneViewModel_Factory implements Provider<PreferredTimeZoneViewModel> {
  private Provider<AppPreferenceDataSource> appPrefsProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public PreferredTimeZoneViewModel_Factory(Provider<AppPreferenceDataSource> appPrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public final PreferredTimeZoneViewModel get() {
    // The providers are read on each call, not at construction, so providers that return different
    // objects yield view models with different dependencies.
    return new PreferredTimeZoneViewModel(appPrefsProvider.get(), userRepositoryProvider.get());
  }
}
