/*
 * Builds a SignInViewModel for the injection graph from five dependencies: the Application, an
 * AuthenticationManager, a DataStateManager, InternalIntents and an AppPreferenceDataSource. The
 * constructor only stores the five providers, and get() asks each for its value and passes them by
 * position, so every call returns a new view model.
 */
package org.valnoria.fir.ux.auth;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements Provider {
  private Provider<Application> applicationProvider;

  private Provider<AuthenticationManager> authManagerProvider;

  private Provider<DataStateManager> dataStateManagerProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<AppPreferenceDataSource> prefsProvider;

  public SignInViewModel_Factory(Provider<Application> applicationProvider, Provider<AuthenticationManager> authManagerProvider, Provider<DataStateManager> dataStateManagerProvider, Provider<InternalIntents> internalIntentsProvider, Provider<AppPreferenceDataSource> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    // The providers are queried left to right in the order the SignInViewModel constructor takes
    // its parameters, and nothing is cached, so each call repeats all five lookups.
    return new SignInViewModel(applicationProvider.get(), authManagerProvider.get(), dataStateManagerProvider.get(), internalIntentsProvider.get(), prefsProvider.get());
  }
}
