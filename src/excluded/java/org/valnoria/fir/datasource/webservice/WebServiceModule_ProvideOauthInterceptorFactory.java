/*
 * Creates the OauthInterceptor by passing an OauthManager and an OauthRefreshUtil, fetched from
 * providers, to WebServiceModule.provideOauthInterceptor. A null result is refused with a
 * NullPointerException. The interceptor produced here is the type the background OkHttpClient
 * factory in this package takes as its first input.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.oauth2.OauthInterceptor;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class WebServiceModule_ProvideOauthInterceptorFactory implements Factory<OauthInterceptor> {
  private final WebServiceModule module;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  public WebServiceModule_ProvideOauthInterceptorFactory(WebServiceModule module,
      Provider<OauthManager> oauthManagerProvider,
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider) {
    this.module = module;
    this.oauthManagerProvider = oauthManagerProvider;
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
  }

  @Override
  public OauthInterceptor get() {
    // The manager is resolved before the refresh helper, matching the module method's parameter
    // order; nothing is kept between calls.
    return Preconditions.checkNotNull(module.provideOauthInterceptor(oauthManagerProvider.get(), oauthRefreshUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OauthInterceptor> create(WebServiceModule module,
      Provider<OauthManager> oauthManagerProvider,
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider) {
    return new WebServiceModule_ProvideOauthInterceptorFactory(module, oauthManagerProvider, oauthRefreshUtilProvider);
  }
}
