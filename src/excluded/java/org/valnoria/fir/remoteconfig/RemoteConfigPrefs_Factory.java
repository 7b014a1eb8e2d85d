/*
 * Each get() makes a new RemoteConfigPrefs, which needs no dependencies. The factory itself holds
 * no state, so create() always returns the single static INSTANCE.
 */
package org.valnoria.fir.remoteconfig;

import dagger.internal.Factory;

public final class RemoteConfigPrefs_Factory implements Factory<RemoteConfigPrefs> {
  private static final RemoteConfigPrefs_Factory INSTANCE = new RemoteConfigPrefs_Factory();

  @Override
  public RemoteConfigPrefs get() {
    return new RemoteConfigPrefs();
  }

  public static Factory<RemoteConfigPrefs> create() {
    return INSTANCE;
  }
}
