package org.valnoria.ldsaccount.okta.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The endpoints of an OpenID Connect discovery document (.well-known/openid-configuration).
 */
@Serializable
data class OauthConfigDto(
    val issuer: String = "",
    @SerialName("authorization_endpoint")
    val authorizationUrl: String = "",
    @SerialName("device_authorization_endpoint")
    val deviceAuthorizationUrl: String = "",
    @SerialName("userinfo_endpoint")
    val userInfoUrl: String = "",
    @SerialName("jwks_uri")
    val jwksUri: String = "",
    @SerialName("registration_endpoint")
    val registrationUrl: String = "",
    @SerialName("token_endpoint")
    val tokenUrl: String = "",
    @SerialName("end_session_endpoint")
    val endSessionUrl: String = "",
)
