/*
 * Holder for two empty nested module types that declare no bindings.
 */
package org.valnoria.fir.ux.startup;

public final class StartupViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
