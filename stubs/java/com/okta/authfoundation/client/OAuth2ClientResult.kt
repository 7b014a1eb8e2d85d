// Stand-in for the sign-in SDK's result type (com.okta.authfoundation 2.x, not served by Maven
// Central): only the members this app calls.
package com.okta.authfoundation.client

sealed class OAuth2ClientResult<T> {
    class Success<T>(val result: T) : OAuth2ClientResult<T>()

    class Error<T>(val exception: Exception) : OAuth2ClientResult<T>()
}
