/*
 * Builds a new FirDatabaseManager on each get() call from one Application and one ApplicationPrefs
 * taken from the injected providers. Nothing is cached here, so any single-instance behaviour has
 * to come from whatever wraps this factory.
 */
package org.valnoria.fir.datasource.database;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.fir.prefs.ApplicationPrefs;

public final class FirDatabaseManager_Factory implements Factory<FirDatabaseManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationPrefs> prefsProvider;

  public FirDatabaseManager_Factory(Provider<Application> applicationProvider,
      Provider<ApplicationPrefs> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FirDatabaseManager get() {
    // Both providers are read on every call, application first and then prefs, in the order the
    // FirDatabaseManager constructor expects.
    return new FirDatabaseManager(applicationProvider.get(), prefsProvider.get());
  }

  public static Factory<FirDatabaseManager> create(Provider<Application> applicationProvider,
      Provider<ApplicationPrefs> prefsProvider) {
    return new FirDatabaseManager_Factory(applicationProvider, prefsProvider);
  }
}
