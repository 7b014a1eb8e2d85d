/*
 * Supplies an OAuthRefreshRedirectHelper by pulling an Application, an AuthenticationManager, a
 * DataStateManager and an InternalIntents from four providers and passing them to its constructor.
 * The factory stores only those providers, so whether the dependencies are shared between helpers
 * depends on the providers handed in.
 */
package org.valnoria.fir.oauth;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class OAuthRefreshRedirectHelper_Factory implements Provider<OAuthRefreshRedirectHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<DataStateManager> dataStateManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public OAuthRefreshRedirectHelper_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<DataStateManager> dataStateManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public OAuthRefreshRedirectHelper get() {
    // Arguments are fetched in constructor order: application, auth manager, data state manager,
    // then internal intents. Each get() call yields a new helper.
    return new OAuthRefreshRedirectHelper(applicationProvider.get(), authManagerProvider.get(), dataStateManagerProvider.get(), internalIntentsProvider.get());
  }
}
