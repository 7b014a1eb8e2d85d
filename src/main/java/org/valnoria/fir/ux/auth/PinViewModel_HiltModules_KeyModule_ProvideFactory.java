/*
 * A Provider whose get always returns Boolean.TRUE, shared through a single InstanceHolder
 * instance.
 */
package org.valnoria.fir.ux.auth;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // INSTANCE is built on the first initialization of this nested class.
  public static final class InstanceHolder {
    static final PinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
