/*
 * Supplies a new NotificationsViewModel on each get call. Analytics, the application and the user
 * repository are pulled from their stored providers at that moment rather than at construction.
 */
package org.valnoria.fir.ux.settings.notifications;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.user.UserRepository;

public final class NotificationsViewModel_Factory implements Provider<NotificationsViewModel> {
  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public NotificationsViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public final NotificationsViewModel get() {
    // Values are fetched in constructor order, and nothing is cached, so two get calls yield two
    // distinct view models.
    return new NotificationsViewModel(analyticsProvider.get(), applicationProvider.get(), userRepositoryProvider.get());
  }
}
