// Stand-in for the sign-in SDK's client settings (com.okta.authfoundation 2.x, not served by Maven
// Central): only the members this app calls.
package com.okta.authfoundation.client

class OidcConfiguration(
    val clientId: String,
    val defaultScope: String,
    val issuer: String,
) {
    companion object {
        // The process-wide settings WebAuthentication signs in with
        lateinit var default: OidcConfiguration
    }
}
