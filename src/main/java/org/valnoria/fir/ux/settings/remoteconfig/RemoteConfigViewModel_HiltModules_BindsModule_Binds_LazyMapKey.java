package org.valnoria.fir.ux.settings.remoteconfig;

public final class RemoteConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced so the lazy class key can be resolved.
  static RemoteConfigViewModel keepFieldType;
  /**
   * Must equal RemoteConfigViewModel's fully qualified name; moving or renaming that class means
   * updating this string.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel";
}
