/*
 * Keeps ContactsViewModel's fully qualified name as a string beside a static field of that type.
 */
package org.valnoria.fir.ux.issues.create.contacts;

public final class ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactsViewModel keepFieldType;

  /**
   * This must equal the class's real package and name, so renaming or moving the class requires
   * changing it too.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel";
}
