/*
 * Creates DemoService instances for injection, supplying the Android Application, an
 * application-level coroutine scope, the authentication manager and a kotlinx Json instance, each
 * obtained from its provider only when get() is called.
 */
package org.valnoria.fir.datasource.webservice.service;

import android.app.Application;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class DemoService_Factory implements Provider {
  private Provider applicationProvider;
  private Provider applicationScopeProvider;
  private Provider authManagerProvider;
  private Provider jsonProvider;

  /**
   * Stores the four providers without calling them, so dependencies such as the authentication
   * manager are not resolved until a DemoService is requested.
   */
  public DemoService_Factory(
      Provider applicationProvider,
      Provider applicationScopeProvider,
      Provider authManagerProvider,
      Provider jsonProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.authManagerProvider = authManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public final Object get() {
    // Four arguments in constructor order: application, scope, auth manager, Json. A wrong type
    // from any provider fails in its cast at run time.
    return new DemoService(
        (Application) this.applicationProvider.get(),
        (CoroutineScope) this.applicationScopeProvider.get(),
        (AuthenticationManager) this.authManagerProvider.get(),
        (Json) this.jsonProvider.get());
  }
}
