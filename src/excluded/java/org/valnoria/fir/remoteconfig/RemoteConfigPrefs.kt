/*
 * Holds the selected remote-config lane, service URLs, OAuth and push credentials, contact details
 * and config hashes in the "remote_config" preferences namespace. Each property is delegated to
 * SharedPref or RemoteConfigEnumPref under a key constant, with defaults taken from the build's
 * default lane. migrate() wipes the namespace when the stored schema version differs from the
 * current one, so values read before it runs may be stale.
 */
package org.valnoria.fir.remoteconfig

import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.fir.BuildConfig
import org.valnoria.mobile.prefs.PrefsContainer
import org.valnoria.mobile.prefs.PrefsManager

@Singleton
class RemoteConfigPrefs @Inject constructor() : PrefsContainer(namespace = REMOTE_CONFIG_NAMESPACE) {

    companion object {
        const val KEY_REMOTE_CONFIG_LANE = "remote_config_lane"
        const val KEY_FIR_API_BASE_URL = "fir_api_base_url"
        const val KEY_PUSH_CONFIG_BASE_URL = "push_config_base_url"
        const val KEY_OAUTH_CONFIG_URL = "oauth_config_url"
        const val KEY_CONFIG_PREF_VERSION = "config_pref_version"
        const val KEY_SHARED_CONFIG_HASH = "shared_config_hash"
        const val KEY_ANDROID_CONFIG_HASH = "android_config_hash"
        const val KEY_OAUTH_CLIENT_ID = "oauth_cid"
        const val KEY_OAUTH_CLIENT_SECRET = "oauth_cs"
        const val KEY_PUSH_USERNAME = "pu"
        const val KEY_PUSH_PASSWORD = "pp"
        const val KEY_FEEDBACK_EMAIL = "feedback_email"
        const val KEY_SUPPORT_PHONE = "support_phone"

        /**
         * Fallbacks come from this build-time lane, not from the stored remoteConfigLane, so
         * changing the lane does not change them.
         */
        private val DEFAULT_REMOTE_CONFIG_LANE = BuildConfig.DEFAULT_REMOTE_CONFIG_LANE

        private const val REMOTE_CONFIG_NAMESPACE = "remote_config"

        /**
         * Raising this makes the next migrate() clear every stored value once.
         */
        private const val CURRENT_CONFIG_PREFS_VERSION = 1
    }

    /**
     * Kept in the same namespace; defaults to 0, so a fresh install never matches the current
     * version.
     */
    private var prefsVersion by SharedPref(0, KEY_CONFIG_PREF_VERSION)

    fun migrate() {
        if (prefsVersion != CURRENT_CONFIG_PREFS_VERSION) {
            // Clearing also erases the version key, which is why it is written after. Example:
            // stored 0, clear, store 1; next launch 1 equals 1, nothing is cleared.
            PrefsManager.clear(namespace)
        }
        prefsVersion = CURRENT_CONFIG_PREFS_VERSION
    }

    /**
     * An explicit key is given, so the prefix argument is unused; there is no transformer,
     * LiveData or callback.
     */
    var remoteConfigLane by RemoteConfigEnumPref(this, KEY_REMOTE_CONFIG_LANE, null, DEFAULT_REMOTE_CONFIG_LANE, null, null, null)
    /**
     * Stays empty until a hash is stored.
     */
    var sharedConfigHash by SharedPref("", KEY_SHARED_CONFIG_HASH)
    var firApiBaseUrl by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.firApiBaseUrl, KEY_FIR_API_BASE_URL)
    var pushConfigBaseUrl by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.pushConfigBaseUrl, KEY_PUSH_CONFIG_BASE_URL)
    var oauthDiscoveryUrl by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.oauthConfigUrl, KEY_OAUTH_CONFIG_URL)
    var androidConfigHash by SharedPref("", KEY_ANDROID_CONFIG_HASH)
    var oauthClientId by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.oauthClientId, KEY_OAUTH_CLIENT_ID)
    var oauthClientSecret by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.oauthClientSecret, KEY_OAUTH_CLIENT_SECRET)
    var pushUsername by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.pushUsername, KEY_PUSH_USERNAME)
    var pushPassword by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.pushPassword, KEY_PUSH_PASSWORD)
    var feedbackEmail by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.feedbackEmail, KEY_FEEDBACK_EMAIL)
    var supportPhone by SharedPref(DEFAULT_REMOTE_CONFIG_LANE.defaultConfig.contactUsPhoneNumber, KEY_SUPPORT_PHONE)
}
