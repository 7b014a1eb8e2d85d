/*
 * Returns a new UserPrefs on each get() call. The factory holds no state, so create() always
 * returns the one static instance.
 */
package org.valnoria.fir.prefs;

import dagger.internal.Factory;

public final class UserPrefs_Factory implements Factory<UserPrefs> {
  private static final UserPrefs_Factory INSTANCE = new UserPrefs_Factory();

  @Override
  public UserPrefs get() {
    return new UserPrefs();
  }

  public static Factory<UserPrefs> create() {
    return INSTANCE;
  }
}
