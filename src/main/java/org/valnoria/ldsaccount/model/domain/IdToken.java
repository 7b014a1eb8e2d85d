/*
 * Wraps an ID token string as its own type, compared and hashed by that string.
 */
package org.valnoria.ldsaccount.model.domain;

public final class IdToken {
    public final String value;

    public IdToken(String value) {
        this.value = value;
    }

    /**
     * The same string gives equality and equal hash codes, and a null value throws.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof IdToken && this.value.equals(((IdToken) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "IdToken(value=" + value + ")";
    }
}
