/*
 * Provider for the SettingsViewModel key module that returns Boolean.TRUE on every call;
 * InstanceHolder keeps one shared instance, created when the holder class is first loaded.
 */
package org.valnoria.fir.ux.settings;

import dagger.internal.Provider;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
