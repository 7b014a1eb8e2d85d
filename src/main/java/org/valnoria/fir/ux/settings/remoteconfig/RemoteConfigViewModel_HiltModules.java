/*
 * Holder for two empty nested module types that declare no bindings.
 */
package org.valnoria.fir.ux.settings.remoteconfig;

public final class RemoteConfigViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
