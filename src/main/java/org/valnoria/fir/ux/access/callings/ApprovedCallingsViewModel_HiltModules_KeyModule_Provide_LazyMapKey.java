/*
 * Holds ApprovedCallingsViewModel's fully qualified class name as a static key string, next to a
 * typed static field.
 */
package org.valnoria.fir.ux.access.callings;

public final class ApprovedCallingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApprovedCallingsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel";
}
