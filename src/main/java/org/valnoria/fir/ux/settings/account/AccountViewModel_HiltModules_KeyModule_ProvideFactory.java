/*
 * This provider always returns Boolean.TRUE. The nested InstanceHolder creates its single shared
 * instance only when the holder class is first initialized.
 */
package org.valnoria.fir.ux.settings.account;

import dagger.internal.Provider;

public final class AccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final AccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
