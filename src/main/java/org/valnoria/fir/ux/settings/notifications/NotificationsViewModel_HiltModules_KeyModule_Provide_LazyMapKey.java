/*
 * Holds the NotificationsViewModel qualified class name string alongside an unassigned static
 * field typed to that class.
 */
package org.valnoria.fir.ux.settings.notifications;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.notifications.NotificationsViewModel";
}
