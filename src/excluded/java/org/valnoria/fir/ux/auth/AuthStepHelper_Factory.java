/*
 * Supplies a new AuthStepHelper to the injection graph each time get() is called, built from an
 * AuthenticationManager and an AppPreferenceDataSource taken from the two providers stored at
 * construction.
 */
package org.valnoria.fir.ux.auth;

import dagger.internal.Provider;

import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthStepHelper_Factory implements Provider {
  private Provider<AuthenticationManager> authManagerProvider;

  private Provider<AppPreferenceDataSource> prefsProvider;

  public AuthStepHelper_Factory(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<AppPreferenceDataSource> prefsProvider) {
    this.authManagerProvider = authManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, not cached here.
    return new AuthStepHelper(authManagerProvider.get(), prefsProvider.get());
  }
}
