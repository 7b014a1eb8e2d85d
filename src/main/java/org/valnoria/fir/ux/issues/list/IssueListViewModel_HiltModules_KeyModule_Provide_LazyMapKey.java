/*
 * Keeps the IssueListViewModel type referenced and stores its fully qualified class name as the
 * key module's lazy map key string.
 */
package org.valnoria.fir.ux.issues.list;

public final class IssueListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IssueListViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.issues.list.IssueListViewModel";
}
