/*
 * Groups two empty nested classes, BindsModule and KeyModule, for FeedbackViewModel.
 */
package org.valnoria.fir.ux.settings.feedback;

public final class FeedbackViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
