package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.content.SharedPreferences

import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration

/**
 * Instances cache no values and read SharedPreferences on every get, so several instances over the
 * same app read and write the same file and see each other's applied changes.
 */
class AboutRemoteConfigPrefs(context: Context) {
    // Only the application context is kept.
    private val context: Context = context.applicationContext

    /**
     * Derived from the package name, e.g. package a.b gives the file a.b_about.
     */
    private val sharedPrefFilename: String
        get() = context.packageName + "_about"

    /**
     * Looked up on each access instead of stored. Every getter and setter goes through this
     * lookup, so all of them use the same named file in private mode.
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(sharedPrefFilename,
                Context.MODE_PRIVATE)

    // -----------------------------------------------------------------------------------
    // About Config
    // -----------------------------------------------------------------------------------

    var aboutMasterRemoteConfigUrl: String
        get() = sharedPreferences.getString(KEY_ABOUT_MASTER_REMOTE_CONFIG_URL, "https://cdn.example/mobile/config/android/v1/about.json")
                ?: "https://cdn.example/mobile/config/android/v1/about.json"
        set(url) {
            // The getter repeats its default after the elvis because getString is declared
            // nullable in Kotlin. apply makes the value visible to getters at once and writes to
            // disk in the background. Changing this URL leaves lastAboutSync untouched.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_ABOUT_MASTER_REMOTE_CONFIG_URL, url)
            editor.apply()
        }

    /**
     * Last sync time in milliseconds, reading 0 until first set. Unlike the other sections' sync
     * times, no setter in this class stamps it, so callers assign it themselves.
     */
    var lastAboutSync: Long
        get() = sharedPreferences.getLong(KEY_LAST_ABOUT_SYNC, 0L)
        set(millis) {
            val editor = sharedPreferences.edit()
            editor.putLong(KEY_LAST_ABOUT_SYNC, millis)
            editor.apply()
        }

    // -----------------------------------------------------------------------------------
    // Feedback
    // -----------------------------------------------------------------------------------

    var feedbackRemoteConfigUrl: String
        get() = sharedPreferences.getString(KEY_FEEDBACK_REMOTE_CONFIG_URL, "https://cdn.example/mobile/config/android/v1/feedback_prod.json")
                ?: "https://cdn.example/mobile/config/android/v1/feedback_prod.json"
        set(url) {
            // Changing the source URL does not stamp lastFeedbackSync; only the feedback value
            // setters below do.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_FEEDBACK_REMOTE_CONFIG_URL, url)
            editor.apply()
        }

    var feedbackBaseUrl: String
        get() = sharedPreferences.getString(KEY_FEEDBACK_BASE_URL, "https://feedback-api.example/ws/email/")
                ?: "https://feedback-api.example/ws/email/"
        set(url) {
            val editor = sharedPreferences.edit()
            editor.putString(KEY_FEEDBACK_BASE_URL, url)
            // Stamps lastFeedbackSync with the current time through a separate editor, which is
            // applied inside that call before this editor's apply. Both changes are in memory when
            // the setter returns.
            setLastFeedbackSyncNow()
            editor.apply()
        }

    var feedbackUsername: String
        get() = sharedPreferences.getString(KEY_FEEDBACK_USERNAME, "") ?: ""
        set(username) {
            // Reads as an empty string when nothing is stored. Like every feedback value setter,
            // it also refreshes lastFeedbackSync.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_FEEDBACK_USERNAME, username)
            setLastFeedbackSyncNow()
            editor.apply()
        }

    var feedbackPassword: String
        get() = sharedPreferences.getString(KEY_FEEDBACK_PASSWORD, "") ?: ""
        set(password) {
            // Same pattern as feedbackUsername: the value is stored as given, reads empty when
            // unset, and each write stamps lastFeedbackSync.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_FEEDBACK_PASSWORD, password)
            setLastFeedbackSyncNow()
            editor.apply()
        }

    var lastFeedbackSync: Long
        get() = sharedPreferences.getLong(KEY_LAST_FEEDBACK_SYNC, 0L)
        set(millis) {
            // Written directly by callers or indirectly by setLastFeedbackSyncNow; it reads 0 when
            // never set.
            val editor = sharedPreferences.edit()
            editor.putLong(KEY_LAST_FEEDBACK_SYNC, millis)
            editor.apply()
        }

    /**
     * Called only by the three feedback value setters. The value is wall-clock time, so it can
     * move backwards if the device clock changes.
     */
    private fun setLastFeedbackSyncNow() {
        lastFeedbackSync = System.currentTimeMillis()
    }

    // -----------------------------------------------------------------------------------
    // Legal
    // -----------------------------------------------------------------------------------

    var legalRemoteConfigUrl: String
        get() = sharedPreferences.getString(KEY_LEGAL_REMOTE_CONFIG_URL, "https://cdn.example/mobile/Config/legal/v2/legal.json")
                ?: "https://cdn.example/mobile/Config/legal/v2/legal.json"
        set(url) {
            // As with the other source URLs, a change here does not stamp a sync time.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_LEGAL_REMOTE_CONFIG_URL, url)
            editor.apply()
        }

    var lastLegalSync: Long
        get() = sharedPreferences.getLong(KEY_LAST_LEGAL_SYNC, 0L)
        set(millis) {
            val editor = sharedPreferences.edit()
            editor.putLong(KEY_LAST_LEGAL_SYNC, millis)
            editor.apply()
        }

    var privacyPolicyUrl: String
        get() = sharedPreferences.getString(KEY_PRIVACY_POLICY_URL, "https://www.site.example/services/platform/v3/resources/privacy-policy")
                ?: "https://www.site.example/services/platform/v3/resources/privacy-policy"
        set(url) {
            // Each legal value setter, here and below, moves lastLegalSync to the current time.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_PRIVACY_POLICY_URL, url)
            setLastLegalSyncNow()
            editor.apply()
        }

    var termsUseUrl: String
        get() = sharedPreferences.getString(KEY_TERMS_USE_URL, "https://www.site.example/services/platform/v3/resources/terms-of-use")
                ?: "https://www.site.example/services/platform/v3/resources/terms-of-use"
        set(url) {
            val editor = sharedPreferences.edit()
            editor.putString(KEY_TERMS_USE_URL, url)
            setLastLegalSyncNow()
            editor.apply()
        }

    var privacyUpdated: String
        get() = sharedPreferences.getString(KEY_PRIVACY_UPDATED, "2018-09-01") ?: "2018-09-01"
        set(updatedDate) {
            // Stored as an opaque string; no date parsing or format check happens here.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_PRIVACY_UPDATED, updatedDate)
            setLastLegalSyncNow()
            editor.apply()
        }

    var termsUpdated: String
        get() = sharedPreferences.getString(KEY_TERMS_UPDATED, "2018-09-01") ?: "2018-09-01"
        set(updatedDate) {
            val editor = sharedPreferences.edit()
            editor.putString(KEY_TERMS_UPDATED, updatedDate)
            setLastLegalSyncNow()
            editor.apply()
        }

    var copyrightYear: Int
        get() = sharedPreferences.getInt(KEY_COPYRIGHT_YEAR, DefaultLegalConfiguration.COPYRIGHT_YEAR.toInt())
        set(copyrightYear) {
            val editor = sharedPreferences.edit()
            editor.putInt(KEY_COPYRIGHT_YEAR, copyrightYear)
            setLastLegalSyncNow()
            editor.apply()
        }

    private fun setLastLegalSyncNow() {
        lastLegalSync = System.currentTimeMillis()
    }

    // -----------------------------------------------------------------------------------
    // App Manager
    // -----------------------------------------------------------------------------------

    var appListLanguageRemoteConfigUrl: String
        get() = sharedPreferences.getString(KEY_APP_LIST_LANGUAGE_REMOTE_CONFIG_URL, "https://cdn.example/mobile/config/apps/android/index.json")
                ?: "https://cdn.example/mobile/config/apps/android/index.json"
        set(remoteConfigUrl) {
            // A source URL, so writing it does not stamp lastAppListSync.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_APP_LIST_LANGUAGE_REMOTE_CONFIG_URL, remoteConfigUrl)
            editor.apply()
        }

    var appListRemoteConfigUrl: String
        get() = sharedPreferences.getString(KEY_APP_LIST_REMOTE_CONFIG_URL, "https://cdn.example/mobile/config/apps/android/")
                ?: "https://cdn.example/mobile/config/apps/android/"
        set(remoteConfigUrl) {
            // The default ends in a slash, unlike the language index URL above. Writing it leaves
            // lastAppListSync unchanged.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_APP_LIST_REMOTE_CONFIG_URL, remoteConfigUrl)
            editor.apply()
        }

    var lastAppListSync: Long
        get() = sharedPreferences.getLong(KEY_LAST_APP_LIST_SYNC, 0L)
        set(millis) {
            // Stamped by appListLanguage and appList writes. clearAppListConfig leaves it as it
            // is.
            val editor = sharedPreferences.edit()
            editor.putLong(KEY_LAST_APP_LIST_SYNC, millis)
            editor.apply()
        }

    var appListLanguage: String
        get() = sharedPreferences.getString(KEY_APP_LIST_LANGUAGE, "eng") ?: "eng"
        set(language) {
            // Falls back to eng when unset. Each write also refreshes lastAppListSync.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_APP_LIST_LANGUAGE, language)
            setLastAppListSyncNow()
            editor.apply()
        }

    /**
     * Raw JSON text holding an apps array of name, package and icon entries. The built-in list is
     * repeated after the elvis so the getter never returns null. This class does not parse or
     * validate the stored text.
     */
    var appList: String
        get() = sharedPreferences.getString(KEY_APP_LIST,
                """{"apps":[
        {"name":"Bible Videos","package":"org.valnoria.biblevideos","icon":"https://cdn.example/mobile/config/apps/android/bible_videos.png"},
        {"name":"Book of Mormon","package":"org.valnoria.bom","icon":"https://cdn.example/mobile/config/apps/android/bm.png"},
        {"name":"Gospel Library","package":"org.valnoria.ldssa","icon":"https://cdn.example/mobile/config/apps/android/gl.png"},
        {"name":"LDS Music","package":"org.valnoria.ldsmusic","icon":"https://cdn.example/mobile/config/apps/android/music.png"},
        {"name":"LDS Tools","package":"org.valnoria.ldstools","icon":"https://cdn.example/mobile/config/apps/android/lds_tools.png"},
        {"name":"Mormon Channel","package":"org.valnoria.mormonchannel.client.android","icon":"https://cdn.example/mobile/config/apps/android/mc.png"},
        {"name":"Doctrinal Mastery","package":"org.valnoria.sm","icon":"https://cdn.example/mobile/config/apps/android/dm.png"},
        {"name":"LDS Media Library","package":"org.valnoria.medialibrary","icon":"https://cdn.example/mobile/config/apps/android/lml.png"}]}""")
                ?: """{"apps":[
        {"name":"Bible Videos","package":"org.valnoria.biblevideos","icon":"https://cdn.example/mobile/config/apps/android/bible_videos.png"},
        {"name":"Book of Mormon","package":"org.valnoria.bom","icon":"https://cdn.example/mobile/config/apps/android/bm.png"},
        {"name":"Gospel Library","package":"org.valnoria.ldssa","icon":"https://cdn.example/mobile/config/apps/android/gl.png"},
        {"name":"LDS Music","package":"org.valnoria.ldsmusic","icon":"https://cdn.example/mobile/config/apps/android/music.png"},
        {"name":"LDS Tools","package":"org.valnoria.ldstools","icon":"https://cdn.example/mobile/config/apps/android/lds_tools.png"},
        {"name":"Mormon Channel","package":"org.valnoria.mormonchannel.client.android","icon":"https://cdn.example/mobile/config/apps/android/mc.png"},
        {"name":"Doctrinal Mastery","package":"org.valnoria.sm","icon":"https://cdn.example/mobile/config/apps/android/dm.png"},
        {"name":"LDS Media Library","package":"org.valnoria.medialibrary","icon":"https://cdn.example/mobile/config/apps/android/lml.png"}]}"""
        set(appListJson) {
            // Stored exactly as given, so the getter returns any string written here unchanged,
            // whether or not it is valid JSON.
            val editor = sharedPreferences.edit()
            editor.putString(KEY_APP_LIST, appListJson)
            setLastAppListSyncNow()
            editor.apply()
        }

    /**
     * Called only by the two app list value setters.
     */
    private fun setLastAppListSyncNow() {
        lastAppListSync = System.currentTimeMillis()
    }

    /**
     * Removes the stored language and list in one apply, so both getters return their defaults
     * again (eng and the built-in list). The two app list URLs and lastAppListSync keep their
     * values.
     */
    fun clearAppListConfig() {
        val editor = sharedPreferences.edit()
        editor.remove(KEY_APP_LIST_LANGUAGE)
        editor.remove(KEY_APP_LIST)
        editor.apply()
    }

    /**
     * Preference keys, each used by exactly one property. Changing a key string orphans any value
     * already stored under the old key.
     */
    companion object {
        private const val KEY_ABOUT_MASTER_REMOTE_CONFIG_URL = "about_master_remote_config_url"

        private const val KEY_FEEDBACK_REMOTE_CONFIG_URL = "feedback_remote_config_url"
        private const val KEY_FEEDBACK_BASE_URL = "feedback_base_url"
        private const val KEY_FEEDBACK_USERNAME = "feedback_username"
        private const val KEY_FEEDBACK_PASSWORD = "feedback_password"

        private const val KEY_LEGAL_REMOTE_CONFIG_URL = "legal_remote_config_url"
        private const val KEY_PRIVACY_POLICY_URL = "privacy_policy_url"
        private const val KEY_TERMS_USE_URL = "terms_use_url"
        private const val KEY_PRIVACY_UPDATED = "privacy_updated"
        private const val KEY_TERMS_UPDATED = "terms_updated"
        private const val KEY_COPYRIGHT_YEAR = "copyright_year"

        private const val KEY_APP_LIST_LANGUAGE_REMOTE_CONFIG_URL = "app_list_language_config_url"
        private const val KEY_APP_LIST_REMOTE_CONFIG_URL = "app_list_remote_config_url"
        private const val KEY_APP_LIST_LANGUAGE = "app_list_language"
        private const val KEY_APP_LIST = "app_list"


        /**
         * Sync-time keys, one per section, each holding a Long in milliseconds.
         */
        private const val KEY_LAST_ABOUT_SYNC = "last_about_sync"
        private const val KEY_LAST_FEEDBACK_SYNC = "last_feedback_sync"
        private const val KEY_LAST_LEGAL_SYNC = "last_legal_sync"
        private const val KEY_LAST_APP_LIST_SYNC = "last_app_list_sync"
    }
}
