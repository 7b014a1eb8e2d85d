/*
 * Holds SignInViewModel's fully qualified class name as a static string key.
 */
package org.valnoria.fir.ux.auth;

public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignInViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.auth.SignInViewModel";
}
