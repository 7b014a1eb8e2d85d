/*
 * Publishes the AboutViewModel qualified class name string next to an unassigned static field of
 * that type.
 */
package org.valnoria.fir.ux.settings.about;

public final class AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AboutViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.about.AboutViewModel";
}
