/*
 * Sets the OauthManager field of a BaseUserWorker from a provider held since construction, reading
 * it once per injectMembers call. The static setter is also called by the other worker injectors
 * in this package, so each of them fills the inherited field the same way.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.oauth2.OauthManager;

public final class BaseUserWorker_MembersInjector implements MembersInjector<BaseUserWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  public BaseUserWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
  }

  public static MembersInjector<BaseUserWorker> create(
      Provider<OauthManager> oauthManagerProvider) {
    return new BaseUserWorker_MembersInjector(oauthManagerProvider);
  }

  @Override
  public void injectMembers(BaseUserWorker instance) {
    injectOauthManager(instance, oauthManagerProvider.get());
  }

  public static void injectOauthManager(BaseUserWorker instance, OauthManager oauthManager) {
    instance.oauthManager = oauthManager;
  }
}
