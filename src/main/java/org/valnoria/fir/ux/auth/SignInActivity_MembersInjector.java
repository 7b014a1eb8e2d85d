/*
 * Holds two raw Provider fields, authManagerProvider and internalIntentsProvider, for
 * SignInActivity.
 */
package org.valnoria.fir.ux.auth;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInActivity_MembersInjector {
  private Provider authManagerProvider;
  private Provider internalIntentsProvider;
}
