/*
 * Exposes the PreferredTimeZoneViewModel qualified class name as a static string, next to a static
 * field of that type.
 */
package org.valnoria.fir.ux.settings.account;

public final class PreferredTimeZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PreferredTimeZoneViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel";
}
