/*
 * Typed wrapper around a refresh token expiry Instant; two wrappers are equal when their Instants
 * are equal.
 */
package org.valnoria.ldsaccount.model.domain;

import kotlin.time.Instant;

public final class RefreshTokenExpiration {
    public final Instant value;

    public RefreshTokenExpiration(Instant value) {
        this.value = value;
    }

    /**
     * An expiry wrapper of another type holding the same Instant is never equal, and a null value
     * throws.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof RefreshTokenExpiration && this.value.equals(((RefreshTokenExpiration) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshTokenExpiration(value=" + value + ")";
    }
}
