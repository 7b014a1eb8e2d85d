/*
 * Creates an AppUpgradeUtil from an Application, the app preference data source and the
 * DataStateManager, each taken from its provider when get() runs.
 */
package org.valnoria.fir.util.upgrade;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class AppUpgradeUtil_Factory implements Provider<AppUpgradeUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferenceDataSource> prefsProvider;

  private final Provider<DataStateManager> dataStateManagerProvider;

  public AppUpgradeUtil_Factory(Provider<Application> applicationProvider,
      Provider<AppPreferenceDataSource> prefsProvider,
      Provider<DataStateManager> dataStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
  }

  @Override
  public AppUpgradeUtil get() {
    // A new AppUpgradeUtil is built on every call, and the three providers are read in the same
    // order as the constructor's parameters.
    return new AppUpgradeUtil(applicationProvider.get(), prefsProvider.get(), dataStateManagerProvider.get());
  }
}
