/*
 * Groups two empty nested classes, BindsModule and KeyModule, for NotificationsViewModel.
 */
package org.valnoria.fir.ux.settings.notifications;

public final class NotificationsViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
