/*
 * Keeps the AccountViewModel qualified name as a non-final static string beside a typed field.
 */
package org.valnoria.fir.ux.settings.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.account.AccountViewModel";
}
