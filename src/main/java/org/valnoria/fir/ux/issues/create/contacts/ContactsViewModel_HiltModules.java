/*
 * Groups two empty nested holders, an abstract BindsModule and a final KeyModule, for
 * ContactsViewModel.
 */
package org.valnoria.fir.ux.issues.create.contacts;

public final class ContactsViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
