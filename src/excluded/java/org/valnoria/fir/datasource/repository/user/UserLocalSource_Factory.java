/*
 * Builds a new UserLocalSource on each get() call from two stored providers, one for an
 * AuthenticationManager and one for an AppPreferenceDataSource, each cast to its declared type.
 */
package org.valnoria.fir.datasource.repository.user;

import dagger.internal.Provider;

import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class UserLocalSource_Factory implements Provider {
  private Provider authenticationManagerProvider;
  private Provider prefsProvider;

  public UserLocalSource_Factory(Provider authenticationManagerProvider, Provider prefsProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried fresh on each call, in argument order; a provider that returns
    // another type makes this line throw ClassCastException.
    return new UserLocalSource(
        (AuthenticationManager) this.authenticationManagerProvider.get(),
        (AppPreferenceDataSource) this.prefsProvider.get());
  }
}
