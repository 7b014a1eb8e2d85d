/*
 * Wraps the Instant of a refresh token's inactivity expiry as its own type, kept apart from the
 * plain refresh expiry wrapper.
 */
package org.valnoria.ldsaccount.model.domain;

import kotlin.time.Instant;

public final class RefreshTokenInactiveExpiration {
    public final Instant value;

    public RefreshTokenInactiveExpiration(Instant value) {
        this.value = value;
    }

    /**
     * Equal only to another instance of this exact class with an equal Instant; a null value
     * throws.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof RefreshTokenInactiveExpiration && this.value.equals(((RefreshTokenInactiveExpiration) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshTokenInactiveExpiration(value=" + value + ")";
    }
}
