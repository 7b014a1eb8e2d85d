/*
 * Sign-in status, keeping an expired session apart from an expired refresh token.
 */
package org.valnoria.ldsaccount.okta

enum class SignInState {
    SIGNED_IN,
    SIGNED_OUT,
    EXPIRED,
    REFRESH_TOKEN_EXPIRED,
}
