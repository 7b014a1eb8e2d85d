/*
 * Builds a new InternalIntents on each get call. The AuthenticationManager is fetched from its
 * provider at that moment, not when the factory is constructed.
 */
package org.valnoria.fir;

import dagger.internal.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class InternalIntents_Factory implements Provider<InternalIntents> {
    private final Provider<AuthenticationManager> authManagerProvider;

    public InternalIntents_Factory(Provider<AuthenticationManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public InternalIntents get() {
        return new InternalIntents(authManagerProvider.get());
    }
}
