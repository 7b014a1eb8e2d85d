/*
 * Wraps an access token string as its own type, compared by that string alone.
 */
package org.valnoria.ldsaccount.model.domain;

public final class AccessToken {
    public final String value;

    public AccessToken(String value) {
        this.value = value;
    }

    /**
     * A null value makes equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof AccessToken && this.value.equals(((AccessToken) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "AccessToken(value=" + value + ")";
    }
}
