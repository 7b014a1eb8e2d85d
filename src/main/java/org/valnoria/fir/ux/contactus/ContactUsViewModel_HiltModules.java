/*
 * Declares two empty nested classes, KeyModule and BindsModule, which carry no members.
 */
package org.valnoria.fir.ux.contactus;

public final class ContactUsViewModel_HiltModules {

  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
