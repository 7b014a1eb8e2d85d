/*
 * Groups two empty nested holders, an abstract BindsModule and a final KeyModule, for
 * IssueFeedbackViewModel.
 */
package org.valnoria.fir.ux.issues.details.feedback;

public final class IssueFeedbackViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
