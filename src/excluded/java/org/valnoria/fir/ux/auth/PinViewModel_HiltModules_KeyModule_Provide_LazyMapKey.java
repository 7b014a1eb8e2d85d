/*
 * Holds PinViewModel's fully qualified class name as a static key string.
 */
package org.valnoria.fir.ux.auth;

public final class PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PinViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.auth.PinViewModel";
}
