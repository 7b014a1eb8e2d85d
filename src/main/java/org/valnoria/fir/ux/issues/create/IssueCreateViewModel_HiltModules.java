/*
 * Declares two empty nested classes, KeyModule and BindsModule, which carry no members.
 */
package org.valnoria.fir.ux.issues.create;

public final class IssueCreateViewModel_HiltModules {
  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
