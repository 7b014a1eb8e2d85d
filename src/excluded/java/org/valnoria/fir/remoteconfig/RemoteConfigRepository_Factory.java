/*
 * Assembles a RemoteConfigRepository by calling its constructor with a RemoteConfigPrefs, an
 * OauthConfig, an EncryptUtil and an LdsNetworkUtil pulled from four providers. Every get()
 * returns a new repository and asks each provider again, so how many instances of each dependency
 * exist depends entirely on how those providers are bound.
 */
package org.valnoria.fir.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.fir.oauth.OauthConfig;
import org.valnoria.mobile.util.EncryptUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  private final Provider<OauthConfig> oauthConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  /**
   * Supplies the same LdsNetworkUtil type that the LiveDataCallAdapterFactory factory receives.
   */
  private final Provider<LdsNetworkUtil> networkUtilProvider;

  public RemoteConfigRepository_Factory(Provider<RemoteConfigPrefs> remoteConfigPrefsProvider,
      Provider<OauthConfig> oauthConfigProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    this.remoteConfigPrefsProvider = remoteConfigPrefsProvider;
    this.oauthConfigProvider = oauthConfigProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // Constructor order is prefs, OauthConfig, encryption helper, then network helper; all four
    // providers are resolved before the repository is created.
    return new RemoteConfigRepository(remoteConfigPrefsProvider.get(), oauthConfigProvider.get(), encryptUtilProvider.get(), networkUtilProvider.get());
  }

  public static Factory<RemoteConfigRepository> create(
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider, Provider<OauthConfig> oauthConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider) {
    return new RemoteConfigRepository_Factory(remoteConfigPrefsProvider, oauthConfigProvider, encryptUtilProvider, networkUtilProvider);
  }
}
