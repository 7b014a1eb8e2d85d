/*
 * Exposes the NotificationsViewModel qualified class name as a non-final static string, next to a
 * static field of that type.
 */
package org.valnoria.fir.ux.settings.notifications;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.notifications.NotificationsViewModel";
}
