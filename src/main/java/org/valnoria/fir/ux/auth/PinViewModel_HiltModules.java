/*
 * Groups two empty nested module classes, KeyModule and BindsModule, for PinViewModel.
 */
package org.valnoria.fir.ux.auth;

public final class PinViewModel_HiltModules {
  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
