/*
 * This provider always returns Boolean.TRUE. InstanceHolder keeps one shared instance, created
 * only when the holder class is first initialized.
 */
package org.valnoria.fir.ux.settings.about;

import dagger.internal.Provider;

public final class AboutViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final AboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
