package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.okta.prefs.migration.OauthPrefsMigration2
import org.valdaza.mobile.commons.datastore.PreferenceMigrations

/**
 * Key names of the per-account entries; the ChurchAccountId is appended to each.
 */
enum class AuthKey(val key: String) {
    AccessToken("ACCESS_TOKEN_"),
    AccessTokenExpiration("ACCESS_TOKEN_EXPIRATION_"),
    IdToken("ID_TOKEN_"),
    IdTokenExpiration("ID_TOKEN_EXPIRATION_"),
    RefreshToken("REFRESH_TOKEN_"),
    RefreshTokenExpiration("REFRESH_TOKEN_EXPIRATION_"),
    RefreshTokenInactiveExpiration("REFRESH_TOKEN_INACTIVE_EXPIRATION_"),
    UpgradeToken("UPGRADE_TOKEN_"),
    DeviceSecret("DEVICE_SECRET_"),
    TransactionId("TRANSACTION_ID_"),
    Challenge("CHALLENGE_"),
    Username("USERNAME_"),
    DisplayName("DISPLAY_NAME_"),
    UserEmail("USER_EMAIL_"),
}

/**
 * Key names an earlier version wrote its encrypted tokens under.
 */
enum class DeprecatedAuthKey(val key: String) {
    EncryptedAccessToken("ENCRYPTED_ACCESS_TOKEN"),
    EncryptedRefreshToken("ENCRYPTED_REFRESH_TOKEN"),
    EncryptedUpgradeToken("ENCRYPTED_UPGRADE_TOKEN"),
}

// The OAuth store's migrations up to the given version
internal fun OauthPrefsMigration(version: Int) = PreferenceMigrations(version, listOf(OauthPrefsMigration2()))
