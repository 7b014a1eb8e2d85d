/*
 * Keeps the SettingsViewModel type referenced and records its fully qualified class name as a lazy
 * map key string.
 */
package org.valnoria.fir.ux.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.SettingsViewModel";
}
