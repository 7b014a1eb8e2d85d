/*
 * Builds an ApprovedCallingsViewModel for the injection graph from three stored providers of
 * Analytics, ApprovedCallingsRepository and Locale. Construction only keeps the providers, and
 * they are asked for values inside get(), so each get() call yields a new view model.
 */
package org.valnoria.fir.ux.access.callings;

import dagger.internal.Provider;

import java.util.Locale;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApprovedCallingsViewModel_Factory implements Provider {
  private Provider<Analytics> analyticsProvider;

  private Provider<ApprovedCallingsRepository> approvedCallingsRepositoryProvider;

  private Provider<Locale> localeProvider;

  public ApprovedCallingsViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<ApprovedCallingsRepository> approvedCallingsRepositoryProvider, Provider<Locale> localeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.approvedCallingsRepositoryProvider = approvedCallingsRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the view model constructor: analytics, repository, then locale.
    return new ApprovedCallingsViewModel(analyticsProvider.get(), approvedCallingsRepositoryProvider.get(), localeProvider.get());
  }
}
