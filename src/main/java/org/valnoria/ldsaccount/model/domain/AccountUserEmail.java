/*
 * Gives the account email string its own type, compared and hashed by the string alone.
 */
package org.valnoria.ldsaccount.model.domain;

public final class AccountUserEmail {
    public final String value;

    public AccountUserEmail(String value) {
        this.value = value;
    }

    /**
     * Equality is case-sensitive, as String.equals is, and a null value makes this throw.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof AccountUserEmail && this.value.equals(((AccountUserEmail) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountUserEmail(value=" + value + ")";
    }
}
