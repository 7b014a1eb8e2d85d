/*
 * Holds an ID token expiry Instant as a distinct type, with equality and hash taken from the
 * Instant.
 */
package org.valnoria.ldsaccount.model.domain;

import kotlin.time.Instant;

public final class IdTokenExpiration {
    public final Instant value;

    public IdTokenExpiration(Instant value) {
        this.value = value;
    }

    /**
     * A null value makes equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof IdTokenExpiration && this.value.equals(((IdTokenExpiration) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "IdTokenExpiration(value=" + value + ")";
    }
}
