/*
 * Supplies LdsPinUtil to Dagger: each get() fetches the current PinPrefs from its provider and
 * wraps it in a new LdsPinUtil, and create() just calls the constructor.
 */
package org.valnoria.ldsaccount.pin;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.PinPrefs;

public final class LdsPinUtil_Factory implements Factory<LdsPinUtil> {
  private final Provider<PinPrefs> pinPrefsProvider;

  public LdsPinUtil_Factory(Provider<PinPrefs> pinPrefsProvider) {
    this.pinPrefsProvider = pinPrefsProvider;
  }

  @Override
  public LdsPinUtil get() {
    return new LdsPinUtil(pinPrefsProvider.get());
  }

  public static Factory<LdsPinUtil> create(Provider<PinPrefs> pinPrefsProvider) {
    return new LdsPinUtil_Factory(pinPrefsProvider);
  }
}
