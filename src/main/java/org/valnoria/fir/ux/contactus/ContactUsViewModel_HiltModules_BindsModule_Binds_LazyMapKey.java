/*
 * Exposes the fully qualified ContactUsViewModel class name as a public static string.
 */
package org.valnoria.fir.ux.contactus;

public final class ContactUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static ContactUsViewModel keepFieldType;

  public static String lazyClassKeyName="org.valnoria.fir.ux.contactus.ContactUsViewModel";
}
