/*
 * Produces an AccessDeniedViewModel from the Analytics, DataStateManager and ExternalIntents
 * obtained from three providers. No instance is kept, so each get() call builds a fresh view
 * model.
 */
package org.valnoria.fir.ux.access;

import dagger.internal.Provider;

import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.DataStateManager;

public final class AccessDeniedViewModel_Factory implements Provider<AccessDeniedViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DataStateManager> dataStateManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public AccessDeniedViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<DataStateManager> dataStateManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public AccessDeniedViewModel get() {
    // Provider order matches the constructor: analytics first, then the data state manager, then
    // the external intents.
    return new AccessDeniedViewModel(analyticsProvider.get(), dataStateManagerProvider.get(), externalIntentsProvider.get());
  }
}
