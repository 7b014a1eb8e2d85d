/*
 * Supplies the OkHttpClient for background work by asking WebServiceModule to build it from an
 * OauthInterceptor and a RemoteConfigPrefs, each taken from its provider. Each get() asks the
 * module again and rejects a null result, so the module method must always return a client.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.valnoria.fir.remoteconfig.RemoteConfigPrefs;
import org.valnoria.ldsaccount.oauth2.OauthInterceptor;

public final class WebServiceModule_ProvideBackgroundOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module's provideBackgroundOkHttpClient does the actual construction; this factory only
   * gathers its arguments.
   */
  private final WebServiceModule module;

  private final Provider<OauthInterceptor> oauthInterceptorProvider;

  private final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  public WebServiceModule_ProvideBackgroundOkHttpClientFactory(WebServiceModule module,
      Provider<OauthInterceptor> oauthInterceptorProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    this.module = module;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
    this.remoteConfigPrefsProvider = remoteConfigPrefsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null never reaches the code that asked for the client.
    return Preconditions.checkNotNull(module.provideBackgroundOkHttpClient(oauthInterceptorProvider.get(), remoteConfigPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(WebServiceModule module,
      Provider<OauthInterceptor> oauthInterceptorProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    return new WebServiceModule_ProvideBackgroundOkHttpClientFactory(module, oauthInterceptorProvider, remoteConfigPrefsProvider);
  }
}
