/*
 * Builds OauthManager instances for Dagger from three providers: the OAuth configuration, the
 * Application and EncryptUtil. Each call to get() asks every provider for its value at that moment
 * and passes the three values to a new OauthManager. Nothing is cached here, and create() is only
 * a static shortcut for the constructor.
 */
package org.valnoria.ldsaccount.oauth2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.EncryptUtil;

public final class OauthManager_Factory implements Factory<OauthManager> {
  private final Provider<OauthConfiguration> oauthConfigurationProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  public OauthManager_Factory(Provider<OauthConfiguration> oauthConfigurationProvider,
      Provider<Application> applicationProvider, Provider<EncryptUtil> encryptUtilProvider) {
    this.oauthConfigurationProvider = oauthConfigurationProvider;
    this.applicationProvider = applicationProvider;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public OauthManager get() {
    // The providers are read on each call, not when the factory is built, so later values from
    // them reach later instances.
    return new OauthManager(oauthConfigurationProvider.get(), applicationProvider.get(), encryptUtilProvider.get());
  }

  public static Factory<OauthManager> create(Provider<OauthConfiguration> oauthConfigurationProvider,
      Provider<Application> applicationProvider, Provider<EncryptUtil> encryptUtilProvider) {
    return new OauthManager_Factory(oauthConfigurationProvider, applicationProvider, encryptUtilProvider);
  }
}
