/*
 * A Provider whose get returns Boolean.TRUE on every call and which keeps no state of its own.
 */
package org.valnoria.fir.ux.access.callings;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApprovedCallingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Keeps the shared factory, which is created only when this nested class initializes.
  public static final class InstanceHolder {
    static final ApprovedCallingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovedCallingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
