/*
 * Groups two empty nested classes, BindsModule and KeyModule, for AboutViewModel.
 */
package org.valnoria.fir.ux.settings.about;

public final class AboutViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
