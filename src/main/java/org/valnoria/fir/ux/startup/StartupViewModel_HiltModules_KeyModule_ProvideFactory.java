/*
 * Provider that always returns Boolean.TRUE; InstanceHolder keeps one shared instance, created
 * when that nested class first loads.
 */
package org.valnoria.fir.ux.startup;

import dagger.internal.Provider;

public final class StartupViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final StartupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
