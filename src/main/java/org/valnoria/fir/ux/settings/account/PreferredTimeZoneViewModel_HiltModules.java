/*
 * Groups two empty nested classes, BindsModule and KeyModule, for PreferredTimeZoneViewModel.
 */
package org.valnoria.fir.ux.settings.account;

public final class PreferredTimeZoneViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
