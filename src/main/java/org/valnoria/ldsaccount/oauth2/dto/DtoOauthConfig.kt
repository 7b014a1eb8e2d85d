/*
 * Holds the fields Gson reads from an OpenID Connect discovery document, with SerializedName
 * mapping the snake_case keys to these properties. A key missing from the JSON leaves its
 * empty-string default in place.
 */
package org.valnoria.ldsaccount.oauth2.dto

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
class DtoOauthConfig {
    var issuer: String = ""
    @SerializedName("authorization_endpoint")
    val authorizationUrl: String = ""
    @SerializedName("userinfo_endpoint")
    val userInfoUrl: String = ""
    @SerializedName("jwks_uri")
    val jwksUri: String = ""
    @SerializedName("registration_endpoint")
    val registrationUrl: String = ""
    @SerializedName("token_endpoint")
    val tokenUrl: String = ""
    @SerializedName("end_session_endpoint")
    val endSessionUrl: String = ""
}
