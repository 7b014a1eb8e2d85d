/*
 * Holds the OAuth client settings that a subclass supplies and caches the endpoints fetched from
 * the discovery document in private SharedPreferences. updateIfNeeded checks whether the cache is
 * complete and less than 24 hours old. If it is not, a background coroutine downloads and parses
 * the document, stores each URL through the private setters, stamps lastUpdated and reports the
 * outcome to a callback. An AtomicBoolean keeps at most one update in flight, and reset wipes the
 * cache so the next call fetches again.
 */
package org.valnoria.ldsaccount.oauth2

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.content.edit
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.valnoria.ldsaccount.oauth2.OauthConfiguration.ConfigUpdateStatus.FAILED_TO_UPDATE
import org.valnoria.ldsaccount.oauth2.OauthConfiguration.ConfigUpdateStatus.UPDATING
import org.valnoria.ldsaccount.oauth2.OauthConfiguration.ConfigUpdateStatus.UP_TO_DATE
import org.valnoria.ldsaccount.oauth2.dto.DtoOauthConfig
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

abstract class OauthConfiguration(
        application: Application,
        private val coroutineContextProvider: CoroutineContextProvider,
        private val connectivityManager: ConnectivityManager
) {

    companion object {
        private const val PREF_NAME = "oauth"
        private const val PREF_ISSUER = "PREF_ISSUER"
        private const val PREF_AUTHORIZATION_URL = "PREF_AUTHORIZATION_URL"
        private const val PREF_USER_INFO_URL = "PREF_USER_INFO_URL"
        private const val PREF_JWKS_URI = "PREF_JWKS_URI"
        private const val PREF_REGISTRATION_URL = "PREF_REGISTRATION_URL"
        private const val PREF_TOKEN_URL = "PREF_TOKEN_URL"
        private const val PREF_END_SESSION_URL = "PREF_END_SESSION_URL"
        private const val PREF_LAST_UPDATED = "PREF_LAST_UPDATED"

        /**
         * Together with VALID_UNIT, this makes cached endpoints count as fresh for 24 hours after
         * lastUpdated.
         */
        private const val VALID_TIME = 24L
        private val VALID_UNIT = ChronoUnit.HOURS
        /**
         * Fallback for a missing timestamp, so a cache that was never updated is always treated as
         * expired.
         */
        private val DAWN_OF_TIME = LocalDateTime.of(1970, 1, 1, 0, 0)
    }

    /**
     * Set by a successful compareAndSet in updateIfNeeded and held until the update finishes, so
     * concurrent callers get UPDATING instead of starting a second fetch.
     */
    private val updatingConfig = AtomicBoolean(false)
    /**
     * Mode 0 is MODE_PRIVATE. Every key below lives in this one file, which reset clears as a
     * whole.
     */
    private val sharedPrefs: SharedPreferences = application.getSharedPreferences(PREF_NAME, 0)

    abstract val discoveryUri: String
    abstract val clientId: String
    abstract val clientSecret: String
    abstract val responseType: String
    abstract val scope: String
    open val requireIdToken = false
    abstract val refreshTokenMaxAgeSeconds: Long
    abstract val refreshTokenLifespanSeconds: Long
    abstract val redirectScheme: String
    abstract val redirectHost: String
    val redirectUri: String
        get() {
            return "$redirectScheme://$redirectHost"
        }

    var issuer: String
        get() {
            // A missing key reads as an empty string, which isValid treats as an incomplete
            // config.
            return sharedPrefs.getString(PREF_ISSUER, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_ISSUER, value)
            }
        }

    var authorizationUrl: String
        get() {
            return sharedPrefs.getString(PREF_AUTHORIZATION_URL, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_AUTHORIZATION_URL, value)
            }
        }

    var userInfoUrl: String
        get() {
            return sharedPrefs.getString(PREF_USER_INFO_URL, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_USER_INFO_URL, value)
            }
        }

    var jwksUri: String
        get() {
            return sharedPrefs.getString(PREF_JWKS_URI, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_JWKS_URI, value)
            }
        }

    var registrationUrl: String
        get() {
            return sharedPrefs.getString(PREF_REGISTRATION_URL, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_REGISTRATION_URL, value)
            }
        }

    var tokenUrl: String
        get() {
            return sharedPrefs.getString(PREF_TOKEN_URL, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_TOKEN_URL, value)
            }
        }

    var endSessionUrl: String
        get() {
            return sharedPrefs.getString(PREF_END_SESSION_URL, "") ?: ""
        }
        private set(value) {
            sharedPrefs.edit {
                putString(PREF_END_SESSION_URL, value)
            }
        }

    private var lastUpdated: LocalDateTime
        get() {
            // Stored as ISO local date-time text; when the key is absent, the value falls back to
            // DAWN_OF_TIME.
            return sharedPrefs.getString(PREF_LAST_UPDATED, null)?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) } ?: DAWN_OF_TIME
        }
        set(value) {
            sharedPrefs.edit {
                putString(PREF_LAST_UPDATED, DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value))
            }
        }

    /**
     * Returns at once. It returns UPDATING without calling onComplete if another update holds the
     * flag. It returns UP_TO_DATE after calling onComplete synchronously when the cache is valid.
     * Otherwise it launches a background fetch, returns UPDATING and later sends the final status
     * to onComplete.
     */
    fun updateIfNeeded(onComplete: (status: ConfigUpdateStatus) -> Unit = {}): ConfigUpdateStatus {

        if (!updatingConfig.compareAndSet(false, true)) {
            return UPDATING
        }

        var launched = false
        try {
            if (isValid()) {
                onComplete.invoke(UP_TO_DATE)
                return UP_TO_DATE
            }

            // Stays UPDATING if the job is cancelled or throws before assigning a value, and the
            // completion handler reports that case as FAILED_TO_UPDATE.
            var result: ConfigUpdateStatus = UPDATING

            GlobalScope.launch(coroutineContextProvider.default) {
                result = updateConfiguration()
            }.invokeOnCompletion {
                updatingConfig.set(false)
                if (result == UPDATING) {
                    onComplete.invoke(FAILED_TO_UPDATE)
                } else {
                    onComplete.invoke(result)
                }
            }

            launched = true
            return UPDATING
        } finally {
            // Once a job is launched, the flag is cleared when the job finishes.
            if (!launched) {
                // Covers the early UP_TO_DATE return and any exception thrown by isValid or
                // onComplete before the job is launched.
                updatingConfig.set(false)
            }
        }
    }

    fun reset() {
        // commit writes synchronously. Clearing lastUpdated too means the next updateIfNeeded call
        // fetches again.
        sharedPrefs.edit().clear().commit()
    }

    private fun updateConfiguration(): ConfigUpdateStatus {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean? = activeNetwork?.isConnected
        // Only a network reported as disconnected stops the update early. With no active network
        // the value is null, and the request is still tried.
        if (isConnected == false) {
            return FAILED_TO_UPDATE
        }

        val request = Request.Builder()
                .url(discoveryUri)
                .build()

        // A new client with default settings is built on every update.
        val client = OkHttpClient.Builder()
                .build()

        val result: Response?

        try {
            result = client.newCall(request).execute()
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to updateConfiguration")
            return FAILED_TO_UPDATE
        }

        if (result?.isSuccessful == true) {
            val oauthConfig: DtoOauthConfig? = try {
                result.body?.let { responseBody ->
                    Gson().fromJson(responseBody.charStream(), DtoOauthConfig::class.java)
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to parse oauth config")
                null
            } finally {
                // The response is closed whether parsing succeeds or throws. A null body gives a
                // null config and FAILED_TO_UPDATE.
                result.close()
            }
            if (oauthConfig != null) {
                saveConfig(oauthConfig)
                return UP_TO_DATE
            }
            Timber.w("Failed to update oauth config")
            return FAILED_TO_UPDATE
        } else {
            Timber.w("Error getting oauth config: (${result?.code}) ${result?.message}")
            result?.close()
            return FAILED_TO_UPDATE
        }
    }

    private fun isValid(): Boolean {
        // The boundary counts as valid: if the cache was updated at 08:00, it is still valid at
        // exactly 08:00 the next day and expired a moment later.
        val unexpired = !lastUpdated.plus(VALID_TIME, VALID_UNIT).isBefore(LocalDateTime.now())
        if (!unexpired) return false

        return issuer.isNotBlank() &&
                authorizationUrl.isNotBlank() &&
                userInfoUrl.isNotBlank() &&
                jwksUri.isNotBlank() &&
                registrationUrl.isNotBlank() &&
                tokenUrl.isNotBlank() &&
                endSessionUrl.isNotBlank()
    }

    /**
     * Each setter makes its own SharedPreferences edit. lastUpdated is written last, so it only
     * advances once every URL has been stored, and any exception wipes all keys through reset.
     */
    private fun saveConfig(config: DtoOauthConfig) {
        try {
            issuer = config.issuer
            authorizationUrl = config.authorizationUrl
            userInfoUrl = config.userInfoUrl
            jwksUri = config.jwksUri
            registrationUrl = config.registrationUrl
            tokenUrl = config.tokenUrl
            endSessionUrl = config.endSessionUrl
            lastUpdated = LocalDateTime.now()
        } catch (e: Exception) {
            Timber.e(e, "Unable to save OAuth config")
            reset()
        }
    }

    /**
     * Returned by updateIfNeeded and passed to its onComplete callback.
     */
    enum class ConfigUpdateStatus {
        UP_TO_DATE,
        FAILED_TO_UPDATE,
        UPDATING
    }
}
