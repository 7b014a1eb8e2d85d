/*
 * Declares the single call that injects dependencies into a SignInActivity.
 */
package org.valnoria.fir.ux.auth;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
