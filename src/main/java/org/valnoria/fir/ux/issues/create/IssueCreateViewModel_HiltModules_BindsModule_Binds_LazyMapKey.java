/*
 * Exposes the fully qualified IssueCreateViewModel class name as a public static string.
 */
package org.valnoria.fir.ux.issues.create;

public final class IssueCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssueCreateViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.issues.create.IssueCreateViewModel";
}
