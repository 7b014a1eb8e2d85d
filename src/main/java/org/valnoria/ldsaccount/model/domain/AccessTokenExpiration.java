/*
 * Typed wrapper for an access-token expiry Instant, kept apart from the other expiry types.
 */
package org.valnoria.ldsaccount.model.domain;

import kotlin.time.Instant;

public final class AccessTokenExpiration {
    public final Instant value;

    public AccessTokenExpiration(Instant value) {
        this.value = value;
    }

    /**
     * Equality and hash follow the Instant; a null value makes both throw.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof AccessTokenExpiration && this.value.equals(((AccessTokenExpiration) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "AccessTokenExpiration(value=" + value + ")";
    }
}
