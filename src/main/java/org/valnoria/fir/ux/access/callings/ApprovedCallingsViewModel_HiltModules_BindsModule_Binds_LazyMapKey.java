/*
 * Holds ApprovedCallingsViewModel's fully qualified class name as a static string key, alongside a
 * typed static field.
 */
package org.valnoria.fir.ux.access.callings;

public final class ApprovedCallingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApprovedCallingsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel";
}
