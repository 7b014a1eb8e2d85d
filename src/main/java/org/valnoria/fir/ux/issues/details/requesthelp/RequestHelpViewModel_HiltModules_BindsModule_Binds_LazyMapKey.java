/*
 * Keeps RequestHelpViewModel's fully qualified name as a string beside a static field of that
 * type.
 */
package org.valnoria.fir.ux.issues.details.requesthelp;

public final class RequestHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RequestHelpViewModel keepFieldType;

  /**
   * This must track the class's actual package and name, including the requesthelp subpackage.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel";
}
