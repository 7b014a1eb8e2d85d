package org.valnoria.fir.ux.settings.remoteconfig;

public final class RemoteConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced so the lazy class key can be resolved.
  static RemoteConfigViewModel keepFieldType;
  /**
   * Same rule as the binds key: keep this string equal to the view model's qualified name.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel";
}
