/*
 * Typed holder for a client token expiry Instant, equal to another holder exactly when the
 * Instants are equal.
 */
package org.valnoria.ldsaccount.model.domain;

import kotlin.time.Instant;

public final class ClientTokenExpiration {
    public final Instant value;

    public ClientTokenExpiration(Instant value) {
        this.value = value;
    }

    /**
     * A null value makes equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ClientTokenExpiration && this.value.equals(((ClientTokenExpiration) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientTokenExpiration(value=" + value + ")";
    }
}
