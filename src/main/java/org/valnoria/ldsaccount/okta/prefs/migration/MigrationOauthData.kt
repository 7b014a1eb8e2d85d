/*
 * Holds one account's values for migration: the account id and username are required, while
 * tokens, their expirations (kept as strings) and profile fields may be null.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

data class MigrationOauthData(
    val churchAccountId: String,
    val username: String,
    val accessTokenExpiration: String?,
    val idTokenExpiration: String?,
    val refreshTokenInactiveExpiration: String?,
    val refreshTokenExpiration: String?,
    val clientTokenExpiration: String? = null,
    val accessToken: String?,
    val idToken: String?,
    val clientToken: String? = null,
    val refreshToken: String?,
    val displayName: String?,
    val userEmail: String?,
    val churchCmisId: String?,
    val churchCmisUuid: String?,
)
