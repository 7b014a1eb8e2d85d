/*
 * Holds the PreferredTimeZoneViewModel qualified class name string alongside an unassigned static
 * field typed to that class.
 */
package org.valnoria.fir.ux.settings.account;

public final class PreferredTimeZoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PreferredTimeZoneViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel";
}
