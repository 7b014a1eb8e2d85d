/*
 * Holds the fields Gson reads from an OAuth 2.0 token endpoint reply, whether it succeeded or
 * failed. Any field missing from the JSON keeps its empty or zero default.
 */
package org.valnoria.ldsaccount.oauth2.dto

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
internal class DtoTokenResponse {
    /**
     * Lifetime of the access token in seconds, counted from when the reply was issued.
     */
    @SerializedName("expires_in")
    var expiresIn: Long = 0
    @SerializedName("access_token")
    var accessToken: String = ""
    @SerializedName("refresh_token")
    var refreshToken: String = ""
    var scope: String = ""
    @SerializedName("id_token")
    var idToken: String = ""
    @SerializedName("token_type")
    var tokenType: String = ""
    var nonce: String = ""
    @Suppress("unused")
    var error: String = ""
    @SerializedName("error_description")
    @Suppress("unused")
    var errorDescription: String = ""
}
