/*
 * Supplies IssueListViewModel instances to a dependency-injection graph by holding one Provider
 * per dependency and resolving them only when get() runs. The constructor just stores the seven
 * providers, and get() pulls one value from each and passes them positionally into the view model
 * constructor. Because the raw Provider type is implemented, get() returns Object and callers must
 * cast the result.
 */
package org.valnoria.fir.ux.issues.list;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.datasource.repository.issue.SharedRepository;
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

/**
 * Builds a new IssueListViewModel on every get() call; nothing is cached, so two calls give two
 * separate instances.
 */
public final class IssueListViewModel_Factory implements Provider {
  /**
   * Providers are kept rather than their values, so each get() receives whatever instance a
   * provider hands out at that moment, whether shared or newly made.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<EnumRepository> enumRepositoryProvider;

  private Provider<IssueRepository> issueRepositoryProvider;

  private Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider;

  private Provider<AppPreferenceDataSource> prefsProvider;

  private Provider<SharedRepository> sharedRepositoryProvider;

  /**
   * No null check happens here; a null provider only fails, with a NullPointerException, once
   * get() dereferences it.
   */
  public IssueListViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<Application> applicationProvider, Provider<EnumRepository> enumRepositoryProvider, Provider<IssueRepository> issueRepositoryProvider, Provider<MaintenanceModeRepository> maintenanceModeRepositoryProvider, Provider<AppPreferenceDataSource> prefsProvider, Provider<SharedRepository> sharedRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.maintenanceModeRepositoryProvider = maintenanceModeRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  /**
   * The Object return comes from the raw Provider interface, though the value is always an
   * IssueListViewModel.
   */
  @Override
  public final Object get() {
    // Each provider is queried once per call, in constructor parameter order; if any provider
    // throws, no view model is built.
    return new IssueListViewModel(analyticsProvider.get(), applicationProvider.get(), enumRepositoryProvider.get(), issueRepositoryProvider.get(), maintenanceModeRepositoryProvider.get(), prefsProvider.get(), sharedRepositoryProvider.get());
  }
}
