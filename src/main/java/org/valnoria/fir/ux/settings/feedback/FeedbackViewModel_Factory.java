/*
 * Constructs FeedbackViewModel on demand from four providers: application, authentication manager,
 * remote config and app preferences. The constructor only stores the providers. Each get call
 * resolves all four and returns a new view model, never a cached one.
 */
package org.valnoria.fir.ux.settings.feedback;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.model.config.RemoteConfig;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class FeedbackViewModel_Factory implements Provider<FeedbackViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<AppPreferenceDataSource> appPreferenceDataSourceProvider;

  public FeedbackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AppPreferenceDataSource> appPreferenceDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appPreferenceDataSourceProvider = appPreferenceDataSourceProvider;
  }

  @Override
  public final FeedbackViewModel get() {
    // Argument order must follow the FeedbackViewModel constructor. If any provider throws, get
    // throws and no view model is built.
    return new FeedbackViewModel(applicationProvider.get(), authenticationManagerProvider.get(), remoteConfigProvider.get(), appPreferenceDataSourceProvider.get());
  }
}
