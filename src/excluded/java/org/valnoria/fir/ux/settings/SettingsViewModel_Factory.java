/*
 * Supplies SettingsViewModel instances by keeping one Provider for each of its eight dependencies
 * and deferring every lookup until get() is called. The constructor only records the providers, so
 * creating the factory never obtains an authentication manager, remote configuration or work
 * scheduler. Those values are fetched on each get() and handed positionally to the
 * SettingsViewModel constructor, so adding a dependency means adding a field, a constructor
 * parameter and a get() argument in matching order.
 */
package org.valnoria.fir.ux.settings;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository;
import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.model.config.RemoteConfig;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.fir.workers.WorkScheduler;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

/**
 * Builds a new SettingsViewModel on every get() call; nothing is cached, so two calls give two
 * separate instances.
 */
public final class SettingsViewModel_Factory implements Provider {
  /**
   * Fields are written only in the constructor and hold providers, not resolved values, so what
   * each get() receives depends on how each provider scopes its instances.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthenticationManager> authManagerProvider;

  private Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider;

  private Provider<AppPreferenceDataSource> prefsProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WorkScheduler> workSchedulerProvider;

  /**
   * Providers are stored unchecked; a null one surfaces as a NullPointerException on the first
   * get(), not here.
   */
  public SettingsViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<Application> applicationProvider, Provider<AuthenticationManager> authManagerProvider, Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider, Provider<AppPreferenceDataSource> prefsProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<UserRepository> userRepositoryProvider, Provider<WorkScheduler> workSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.maintenanceModeRepositoryProvider = maintenanceModeRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  /**
   * The raw Provider interface forces an Object return, so callers cast the result to
   * SettingsViewModel.
   */
  @Override
  public final Object get() {
    // Each of the eight providers is queried once per call, in constructor parameter order; if any
    // provider throws, no view model is built.
    return new SettingsViewModel(analyticsProvider.get(), applicationProvider.get(), authManagerProvider.get(), maintenanceModeRepositoryProvider.get(), prefsProvider.get(), remoteConfigProvider.get(), userRepositoryProvider.get(), workSchedulerProvider.get());
  }
}
