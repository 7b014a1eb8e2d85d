// Stand-in for the sign-in SDK's token set (com.okta.authfoundation 2.x, not served by Maven
// Central): only the members this app calls.
package com.okta.authfoundation.credential

class Token(
    val tokenType: String,
    val expiresIn: Int,
    val accessToken: String,
    val scope: String?,
    val refreshToken: String?,
    val idToken: String?,
)
