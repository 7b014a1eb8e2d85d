/*
 * Supplies WorkScheduler instances as a Provider. It builds each one from an Application and app
 * preferences that it fetches from their providers when get is called. Unlike the worker
 * factories, it needs no context or parameters, so it implements Provider directly.
 */
package org.valnoria.fir.workers;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class WorkScheduler_Factory implements Provider<WorkScheduler> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferenceDataSource> prefsProvider;

  public WorkScheduler_Factory(Provider<Application> applicationProvider,
      Provider<AppPreferenceDataSource> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WorkScheduler get() {
    // Application comes first, then preferences, matching the WorkScheduler constructor order.
    return new WorkScheduler(applicationProvider.get(), prefsProvider.get());
  }
}
