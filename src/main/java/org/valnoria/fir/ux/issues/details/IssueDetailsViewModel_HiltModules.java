/*
 * Groups two empty nested holders, an abstract BindsModule and a final KeyModule, for
 * IssueDetailsViewModel.
 */
package org.valnoria.fir.ux.issues.details;

public final class IssueDetailsViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
