/*
 * Supplies the constant Boolean.TRUE. The nested InstanceHolder creates its single shared instance
 * only when the holder class is first accessed, not when this class loads.
 */
package org.valnoria.fir.ux.settings.account;

import dagger.internal.Provider;

public final class PreferredTimeZoneViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final PreferredTimeZoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferredTimeZoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
