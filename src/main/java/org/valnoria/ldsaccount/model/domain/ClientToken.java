/*
 * Wraps a client token string as a separate type with value-based equality and hashing.
 */
package org.valnoria.ldsaccount.model.domain;

public final class ClientToken {
    public final String value;

    public ClientToken(String value) {
        this.value = value;
    }

    /**
     * Returns false for null or any other type, and throws if this value is null.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ClientToken && this.value.equals(((ClientToken) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientToken(value=" + value + ")";
    }
}
