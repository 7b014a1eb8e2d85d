/*
 * Persists OAuth session data in the private SharedPreferences file "OauthConfig". Token, account
 * id and name values pass through EncryptUtil on write and read. Expirations are stored as ISO
 * offset date-time strings and read back as DAWN_OF_TIME when they are missing, blank or
 * unparsable. The access and id token getters return "" once their validity check fails, so an
 * expiration has to be set for a stored token to be readable. Nonce and state live only in fields
 * and are cleared, together with the file, by signOut. migrate moves version-0 data, whose access
 * token expiration has no offset, to the current format.
 */
package org.valnoria.ldsaccount.prefs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.UUID

import org.valnoria.ldsaccount.oauth2.AbstractOauthPrefs
import org.valnoria.mobile.util.EncryptUtil
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * signOut uses commit(), so the clear is written synchronously before it returns; the setters use
 * edit{}, which applies asynchronously.
 */
@SuppressLint("ApplySharedPref")
class OauthPrefs constructor(
    application: Application,
    private val encryptUtil: EncryptUtil
) : AbstractOauthPrefs() {

    companion object {
        private const val OAUTH_PREF_VERSION = "OAUTH_PREF_VERSION"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val ACCESS_TOKEN_EXPIRATION = "ACCESS_TOKEN_EXPIRATION"
        private const val ID_TOKEN = "ID_TOKEN"
        private const val ID_TOKEN_EXPIRATION = "ID_TOKEN_EXPIRATION"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val REFRESH_TOKEN_EXPIRATION = "REFRESH_TOKEN_EXPIRATION"
        private const val REFRESH_TOKEN_MAX_EXPIRATION = "REFRESH_TOKEN_MAX_EXPIRATION"
        private const val ACCOUNT_ID = "ACCOUNT_ID"
        private const val NAME = "NAME"
        /**
         * The epoch lies in the past, so a missing expiration makes isAccessTokenValid false and
         * the access token read as "".
         */
        private val DAWN_OF_TIME = OffsetDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
        /**
         * Tokens are treated as expiring this many seconds early: expiresIn 3600 gives now + 3300
         * s, and expiresIn 200 gives a time already past.
         */
        private const val EXPIRATION_OFFSET = 300L
        private const val CURRENT_PREFS_VERSION = 1
    }

    private val sharedPrefs: SharedPreferences = application.getSharedPreferences("OauthConfig", Context.MODE_PRIVATE)

    override var prefsVersion: Int
        get() = sharedPrefs.getInt(OAUTH_PREF_VERSION, 0)
        set(value) {
            sharedPrefs.edit { putInt(OAUTH_PREF_VERSION, value) }
        }

    override fun migrate() {
        // Only a stored version of 0 is migrated; any other value, current or not, is left
        // untouched.
        if (prefsVersion != CURRENT_PREFS_VERSION && prefsVersion == 0) {
            // Old initial version, migrate to 1
            Timber.d("Migrating to OAuth Prefs version 1")

            val pattern = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            val oldAccessTokenExpiration = sharedPrefs.getString(ACCESS_TOKEN_EXPIRATION, "")

            if (oldAccessTokenExpiration != null && oldAccessTokenExpiration.isNotBlank()) {
                val offsetDateTimeString: OffsetDateTime = try {
                    // A version-0 expiration is a local date-time with no offset, so it is read as
                    // ISO_LOCAL_DATE_TIME and given the device's current offset.
                    val old = LocalDateTime.parse(oldAccessTokenExpiration, pattern)
                    OffsetDateTime.of(old, OffsetDateTime.now().offset)
                } catch (e: Exception) {
                    Timber.e(e, "Unable to parse access token expiration during pref migration")
                    // An unreadable old value is replaced by the epoch, which makes the access
                    // token invalid; the version is still bumped, so the migration does not run
                    // again.
                    accessTokenExpiration = DAWN_OF_TIME
                    prefsVersion = CURRENT_PREFS_VERSION
                    return
                }

                accessTokenExpiration = offsetDateTimeString
            }

            // Migration Complete
            prefsVersion = CURRENT_PREFS_VERSION
        }
    }

    /**
     * A null result from decrypt is turned into "", as in the other encrypted getters.
     */
    override var accessToken: String
        get() = if (isAccessTokenValid()) encryptUtil.decrypt(sharedPrefs.getString(ACCESS_TOKEN, "")) ?: "" else ""
        set(value) = sharedPrefs.edit { putString(ACCESS_TOKEN, encryptUtil.encrypt(value)) }

    override var accessTokenExpiration: OffsetDateTime
        get() = sharedPrefs.getString(ACCESS_TOKEN_EXPIRATION, null)?.let { parseOffsetDateTimeString(it) } ?: DAWN_OF_TIME
        set(value) = sharedPrefs.edit { putString(ACCESS_TOKEN_EXPIRATION, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)) }

    override var idToken: String
        get() = if (isIdTokenValid()) encryptUtil.decrypt(sharedPrefs.getString(ID_TOKEN, "")) ?: "" else ""
        set(value) = sharedPrefs.edit { putString(ID_TOKEN, encryptUtil.encrypt(value)) }

    override var idTokenExpiration: OffsetDateTime
        get() = sharedPrefs.getString(ID_TOKEN_EXPIRATION, null)?.let { parseOffsetDateTimeString(it) } ?: DAWN_OF_TIME
        set(value) = sharedPrefs.edit { putString(ID_TOKEN_EXPIRATION, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)) }

    override var refreshToken: String
        get() = encryptUtil.decrypt(sharedPrefs.getString(REFRESH_TOKEN, "")) ?: ""
        set(value) = sharedPrefs.edit { putString(REFRESH_TOKEN, encryptUtil.encrypt(value)) }

    override var refreshTokenExpiration: OffsetDateTime
        get() = sharedPrefs.getString(REFRESH_TOKEN_EXPIRATION, null)?.let { parseOffsetDateTimeString(it) } ?: DAWN_OF_TIME
        set(value) = sharedPrefs.edit { putString(REFRESH_TOKEN_EXPIRATION, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)) }

    override var refreshTokenMaxExpiration: OffsetDateTime
        get() = sharedPrefs.getString(REFRESH_TOKEN_MAX_EXPIRATION, null)?.let { parseOffsetDateTimeString(it) } ?: DAWN_OF_TIME
        set(value) = sharedPrefs.edit { putString(REFRESH_TOKEN_MAX_EXPIRATION, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)) }

    /**
     * Held only in this field and never written to sharedPrefs; it stays "" until genNonce runs.
     */
    override var nonce: String = ""
        protected set

    override fun genNonce(): String {
        nonce = UUID.randomUUID().toString()
        return nonce
    }

    override var state: String = ""
        protected set

    override fun genState(): String {
        state = UUID.randomUUID().toString()
        return state
    }

    override var accountId: String
        get() = encryptUtil.decrypt(sharedPrefs.getString(ACCOUNT_ID, "")) ?: ""
        set(value) = sharedPrefs.edit { putString(ACCOUNT_ID, encryptUtil.encrypt(value)) }

    override var name: String
        get() = encryptUtil.decrypt(sharedPrefs.getString(NAME, "")) ?: ""
        set(value) = sharedPrefs.edit { putString(NAME, encryptUtil.encrypt(value)) }

    override fun signOut() {
        sharedPrefs.edit().clear().commit()
        state = ""
        nonce = ""
    }

    override fun setAccessTokenExpiration(expiresIn: Long) {
        // Expire EXPIRATION_OFFSET seconds early
        accessTokenExpiration = OffsetDateTime.now().plusSeconds(expiresIn - EXPIRATION_OFFSET)
    }

    override fun setIdTokenExpiration(expiresIn: Long) {
        // Expire EXPIRATION_OFFSET seconds early
        idTokenExpiration = OffsetDateTime.now().plusSeconds(expiresIn - EXPIRATION_OFFSET)
    }

    override fun setRefreshTokenExpiration(refreshTokenExpirationSeconds: Long) {
        refreshTokenExpiration = OffsetDateTime.now().plusSeconds(refreshTokenExpirationSeconds)
    }

    override fun setRefreshTokenMaxAge(refreshTokenMaxExpirationSeconds: Long) {
        refreshTokenMaxExpiration = OffsetDateTime.now().plusSeconds(refreshTokenMaxExpirationSeconds)
    }

    override fun isAccessTokenValid(): Boolean {
        // The check is strict, so a token whose expiration equals now is already invalid.
        return OffsetDateTime.now().isBefore(accessTokenExpiration)
    }

    /**
     * Never throws: a blank or malformed string is logged and mapped to DAWN_OF_TIME.
     */
    private fun parseOffsetDateTimeString(timeString: String): OffsetDateTime {
        if (timeString.isBlank()) {
            return DAWN_OF_TIME
        }
        return try {
            OffsetDateTime.parse(timeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse time string: $timeString")
            DAWN_OF_TIME
        }
    }
}
