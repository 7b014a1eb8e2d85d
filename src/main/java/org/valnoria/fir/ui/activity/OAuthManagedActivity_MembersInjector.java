/*
 * Holds two provider fields, one for OAuthRefreshRedirectHelper and one for AuthenticationManager,
 * and each stays null until it is assigned.
 */
package org.valnoria.fir.ui.activity;

import dagger.internal.Provider;

import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class OAuthManagedActivity_MembersInjector {
  private Provider<OAuthRefreshRedirectHelper> oAuthRefreshRedirectHelperProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;
}
