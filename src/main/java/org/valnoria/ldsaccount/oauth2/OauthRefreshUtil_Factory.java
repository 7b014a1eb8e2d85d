/*
 * Supplies OauthRefreshUtil, which takes no dependencies: create() always returns the one shared
 * factory, while each get() builds a new OauthRefreshUtil.
 */
package org.valnoria.ldsaccount.oauth2;

import dagger.internal.Factory;

public final class OauthRefreshUtil_Factory implements Factory<OauthRefreshUtil> {
  private static final OauthRefreshUtil_Factory INSTANCE = new OauthRefreshUtil_Factory();

  @Override
  public OauthRefreshUtil get() {
    return new OauthRefreshUtil();
  }

  public static Factory<OauthRefreshUtil> create() {
    return INSTANCE;
  }
}
