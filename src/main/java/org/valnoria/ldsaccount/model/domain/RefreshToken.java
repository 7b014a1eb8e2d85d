/*
 * Wraps a refresh token string in its own type, so equality and hash depend only on the string.
 */
package org.valnoria.ldsaccount.model.domain;

public final class RefreshToken {
    public final String value;

    public RefreshToken(String value) {
        this.value = value;
    }

    /**
     * Returns false for null arguments and throws when this value is null.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof RefreshToken && this.value.equals(((RefreshToken) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshToken(value=" + value + ")";
    }
}
