package org.valnoria.fir.ux.startup;

public final class StartupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced so the lazy class key can be resolved.
  static StartupViewModel keepFieldType;
  /**
   * Must equal StartupViewModel's fully qualified name; moving or renaming that class means
   * updating this string.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.startup.StartupViewModel";
}
