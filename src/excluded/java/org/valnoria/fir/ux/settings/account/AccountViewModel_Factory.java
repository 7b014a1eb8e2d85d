/*
 * Creates AccountViewModel instances from six injected providers. The constructor only stores the
 * providers. Each get call pulls one value from every provider and passes them to a new
 * AccountViewModel. Nothing is cached here, so every get builds a distinct view model, and whether
 * the dependencies are shared depends on the providers passed in.
 */
package org.valnoria.fir.ux.settings.account;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class AccountViewModel_Factory implements Provider<AccountViewModel> {
  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppPreferenceDataSource> appPrefsProvider;

  private Provider<DataStateManager> dataStateManagerProvider;

  private Provider<LdsDeviceUtil> deviceUtilProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  public AccountViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Application> applicationProvider, Provider<AppPreferenceDataSource> appPrefsProvider,
      Provider<DataStateManager> dataStateManagerProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public final AccountViewModel get() {
    // Argument order must match the AccountViewModel constructor: analytics, application,
    // preferences, data state manager, device util, then internal intents. The providers are
    // queried in that same order, so a provider that throws stops the ones after it from being
    // called.
    return new AccountViewModel(analyticsProvider.get(), applicationProvider.get(), appPrefsProvider.get(), dataStateManagerProvider.get(), deviceUtilProvider.get(), internalIntentsProvider.get());
  }
}
