/*
 * Holds SignInViewModel's fully qualified class name as a static key string.
 */
package org.valnoria.fir.ux.auth;

public final class SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignInViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.auth.SignInViewModel";
}
