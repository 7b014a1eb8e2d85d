/*
 * Outcome of a browser sign-in or sign-out: Success carries the account id string, and Error a
 * message that is empty for cancellations.
 */
package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

sealed class WebAuthResult {
    class Success(val churchAccountId: String) : WebAuthResult() {
        /**
         * Equality and hash use only the id string; Error keeps reference equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (churchAccountId != other.churchAccountId) return false

            return true
        }

        override fun hashCode(): Int {
            return churchAccountId.hashCode()
        }

        override fun toString(): String {
            return "Success(churchAccountId=${ChurchAccountId(churchAccountId)})"
        }
    }

    class Error(val message: String) : WebAuthResult()
}
