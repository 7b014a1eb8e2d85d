/*
 * Exposes the AccountViewModel qualified class name string next to an unassigned static field of
 * that type.
 */
package org.valnoria.fir.ux.settings.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.account.AccountViewModel";
}
