/*
 * Creates a new MobileDevUtilWrapper on each get() call and passes it the Application taken from
 * the single stored provider.
 */
package org.valnoria.fir.util;

import android.app.Application;

import dagger.internal.Provider;

public final class MobileDevUtilWrapper_Factory implements Provider<MobileDevUtilWrapper> {
  private final Provider<Application> applicationProvider;

  public MobileDevUtilWrapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MobileDevUtilWrapper get() {
    return new MobileDevUtilWrapper(applicationProvider.get());
  }
}
