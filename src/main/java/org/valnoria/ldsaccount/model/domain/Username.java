/*
 * Wraps a username string as a distinct type, compared and hashed by the string.
 */
package org.valnoria.ldsaccount.model.domain;

public final class Username {
    public final String value;

    public Username(String value) {
        this.value = value;
    }

    /**
     * Comparison is case-sensitive, and a null value makes equals and hashCode throw.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Username && this.value.equals(((Username) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Username(value=" + value + ")";
    }
}
