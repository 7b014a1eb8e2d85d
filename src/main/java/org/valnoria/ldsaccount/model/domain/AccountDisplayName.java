/*
 * Wraps an account display name string as a distinct type whose equality is that of the string.
 */
package org.valnoria.ldsaccount.model.domain;

public final class AccountDisplayName {
    public final String value;

    public AccountDisplayName(String value) {
        this.value = value;
    }

    /**
     * A wrapper of another type holding the same string is never equal, and a null value throws
     * here.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof AccountDisplayName && this.value.equals(((AccountDisplayName) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountDisplayName(value=" + value + ")";
    }
}
