/*
 * Holds PinViewModel's fully qualified class name as a static string key.
 */
package org.valnoria.fir.ux.auth;

public final class PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PinViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.auth.PinViewModel";
}
