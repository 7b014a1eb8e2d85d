/*
 * Builds an AboutViewModel on demand. Each get call asks the stored analytics provider for its
 * current value and passes it to the constructor.
 */
package org.valnoria.fir.ux.settings.about;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;

public final class AboutViewModel_Factory implements Provider<AboutViewModel> {
  private Provider<Analytics> analyticsProvider;

  public AboutViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final AboutViewModel get() {
    return new AboutViewModel(analyticsProvider.get());
  }
}
