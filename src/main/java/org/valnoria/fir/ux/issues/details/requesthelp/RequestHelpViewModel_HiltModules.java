/*
 * Groups two empty nested holders, an abstract BindsModule and a final KeyModule, for
 * RequestHelpViewModel.
 */
package org.valnoria.fir.ux.issues.details.requesthelp;

public final class RequestHelpViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
