/*
 * Supplies PinPrefs to Dagger by pairing the Application with EncryptUtil. The providers are
 * stored at construction but only queried inside get(), which builds a fresh PinPrefs on every
 * call. create() is the static form of the constructor.
 */
package org.valnoria.ldsaccount.prefs;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.EncryptUtil;

public final class PinPrefs_Factory implements Factory<PinPrefs> {
  private final Provider<Application> applicationProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  public PinPrefs_Factory(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public PinPrefs get() {
    return new PinPrefs(applicationProvider.get(), encryptUtilProvider.get());
  }

  public static Factory<PinPrefs> create(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    return new PinPrefs_Factory(applicationProvider, encryptUtilProvider);
  }
}
