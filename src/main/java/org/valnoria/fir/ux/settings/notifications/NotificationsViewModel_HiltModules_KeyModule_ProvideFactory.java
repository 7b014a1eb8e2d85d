/*
 * Supplies the constant Boolean.TRUE on every get call. The nested InstanceHolder creates one
 * shared instance lazily, when the holder class is first initialized.
 */
package org.valnoria.fir.ux.settings.notifications;

import dagger.internal.Provider;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
