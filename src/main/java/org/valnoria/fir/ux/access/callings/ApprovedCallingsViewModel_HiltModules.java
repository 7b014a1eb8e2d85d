/*
 * Groups two empty nested module classes, KeyModule and BindsModule, for
 * ApprovedCallingsViewModel.
 */
package org.valnoria.fir.ux.access.callings;

public final class ApprovedCallingsViewModel_HiltModules {
  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
