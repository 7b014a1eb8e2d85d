/*
 * Holds two raw Provider fields, internalIntentsProvider and dataStateManagerProvider, for
 * PinActivity.
 */
package org.valnoria.fir.ux.auth;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinActivity_MembersInjector {
  private Provider internalIntentsProvider;
  private Provider dataStateManagerProvider;
}
