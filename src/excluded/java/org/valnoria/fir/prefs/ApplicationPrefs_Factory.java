/*
 * Creates a new ApplicationPrefs through its no-argument constructor on each get(). Because the
 * factory holds no state, create() always returns the same static instance.
 */
package org.valnoria.fir.prefs;

import dagger.internal.Factory;

public final class ApplicationPrefs_Factory implements Factory<ApplicationPrefs> {
  private static final ApplicationPrefs_Factory INSTANCE = new ApplicationPrefs_Factory();

  @Override
  public ApplicationPrefs get() {
    return new ApplicationPrefs();
  }

  public static Factory<ApplicationPrefs> create() {
    return INSTANCE;
  }
}
