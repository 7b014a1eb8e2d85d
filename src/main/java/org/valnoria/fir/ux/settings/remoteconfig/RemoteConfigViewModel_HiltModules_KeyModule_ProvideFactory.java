/*
 * Provider that always returns Boolean.TRUE; InstanceHolder keeps one shared instance, created
 * when that nested class is first loaded.
 */
package org.valnoria.fir.ux.settings.remoteconfig;

import dagger.internal.Provider;

public final class RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
