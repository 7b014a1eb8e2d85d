/*
 * Constructs an OauthConfig directly through its constructor from the Application, a
 * CoroutineContextProvider, the Android ConnectivityManager, an EncryptUtil and a
 * RemoteConfigPrefs. Each get() reads all five providers and returns a new instance. There is no
 * null check, because the value comes from a constructor, which cannot return null.
 */
package org.valnoria.fir.oauth;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.fir.remoteconfig.RemoteConfigPrefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.EncryptUtil;

/**
 * The OauthConfig built here is one of the inputs the RemoteConfigRepository factory in this
 * document takes.
 */
public final class OauthConfig_Factory implements Factory<OauthConfig> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  public OauthConfig_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.remoteConfigPrefsProvider = remoteConfigPrefsProvider;
  }

  @Override
  public OauthConfig get() {
    // Arguments must follow the OauthConfig constructor's order exactly: application, coroutine
    // context, connectivity, encryption helper, remote config prefs.
    return new OauthConfig(applicationProvider.get(), coroutineContextProvider.get(), connectivityManagerProvider.get(), encryptUtilProvider.get(), remoteConfigPrefsProvider.get());
  }

  public static Factory<OauthConfig> create(Provider<Application> applicationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    return new OauthConfig_Factory(applicationProvider, coroutineContextProvider, connectivityManagerProvider, encryptUtilProvider, remoteConfigPrefsProvider);
  }
}
