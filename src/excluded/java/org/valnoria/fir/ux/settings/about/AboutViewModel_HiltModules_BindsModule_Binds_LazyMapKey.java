/*
 * Pairs the AboutViewModel qualified class name string with a static field of that class type.
 */
package org.valnoria.fir.ux.settings.about;

public final class AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.about.AboutViewModel";
}
