/*
 * Provider that builds a new StartupViewModel on each get call from nine stored providers. Each
 * constructor argument is read from its own provider at that moment, so a provider that scopes its
 * value yields a shared instance while an unscoped one yields a fresh one. No view model is cached
 * here.
 */
package org.valnoria.fir.ux.startup;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.datasource.database.MainDatabaseWrapper;
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository;
import org.valnoria.fir.model.config.RemoteConfig;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.fir.ux.auth.AuthStepHelper;
import org.valnoria.fir.workers.WorkScheduler;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class StartupViewModel_Factory implements Provider<StartupViewModel> {
  /**
   * Providers are kept instead of their values so nothing is resolved until get is called.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AuthStepHelper> authStepHelperProvider;

  private final Provider<MainDatabaseWrapper> databaseManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider;

  private final Provider<AppPreferenceDataSource> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * Only stores the references; no provider is called here.
   */
  public StartupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthStepHelper> authStepHelperProvider,
      Provider<MainDatabaseWrapper> databaseManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider,
      Provider<AppPreferenceDataSource> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authStepHelperProvider = authStepHelperProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.maintenanceModeRepositoryProvider = maintenanceModeRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public final StartupViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // not called and no view model is returned.
    return new StartupViewModel(applicationProvider.get(), authenticationManagerProvider.get(), authStepHelperProvider.get(), databaseManagerProvider.get(), internalIntentsProvider.get(), maintenanceModeRepositoryProvider.get(), prefsProvider.get(), remoteConfigProvider.get(), workSchedulerProvider.get());
  }
}
