/*
 * Module holders for SettingsViewModel; both KeyModule and BindsModule declare no members.
 */
package org.valnoria.fir.ux.settings;

public final class SettingsViewModel_HiltModules {
  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
