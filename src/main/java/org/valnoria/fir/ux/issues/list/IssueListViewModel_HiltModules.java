/*
 * Module holders for IssueListViewModel; both KeyModule and BindsModule declare no members.
 */
package org.valnoria.fir.ux.issues.list;

public final class IssueListViewModel_HiltModules {
  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
