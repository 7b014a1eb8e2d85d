package org.valnoria.mobile.about.remoteconfig.featured

import android.content.Context
import java.net.URL
import java.util.Locale
import kotlin.io.readBytes
import org.json.JSONObject
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.RemoteConfigSyncUtil
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig
import timber.log.Timber

/**
 * Sync service for the featured app list data
 */
class AppListRemoteConfigSync(context: Context) : AbstractRemoteConfigSync(context.applicationContext) {

    private val aboutRemoteConfig = AboutRemoteConfig(context)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context.applicationContext)


    /**
     * Syncs the app list if it has expired or the system language has changed
     */
    suspend fun syncAppListIfExpired() {
        // Sync AboutRemoteConfig so that we have up to date locations/urls for these calls
        aboutRemoteConfig.syncAboutRemoteConfigIfExpired()

        // Three-letter ISO 639 code, e.g. "eng", compared with the remote codes and used as the
        // file name.
        val currentSystemLanguage = Locale.getDefault().isO3Language

        // Check if connected
        if (isConnected && (RemoteConfigSyncUtil.remoteConfigIsExpired(aboutRemoteConfigPrefs.lastAppListSync) || currentSystemLanguage != aboutRemoteConfigPrefs.appListLanguage)) {
            var appListRawJson: String
            val appListLanguage: String

            Timber.d("Starting sync for app list remote config")

            try {
                // If system language changed, delete cached values
                if (currentSystemLanguage != aboutRemoteConfigPrefs.appListLanguage) {
                    // Cleared before the downloads, so the values stay cleared even if a fetch
                    // below fails.
                    aboutRemoteConfigPrefs.clearAppListConfig()
                }

                // Falls back to the default when the system language is not listed, e.g. system
                // "fra" with codes [deu, eng, spa] fetches eng.json.
                appListLanguage = getAppListLanguage(currentSystemLanguage)
                appListRawJson = getAppList(appListLanguage + ".json")

                // Reached only after both fetches succeed; any exception skips saving and leaves
                // lastAppListSync unchanged, so the next call tries again.
                saveAppList(appListRawJson, appListLanguage)

                Timber.d("Finished syncing app list remote config")

            } catch (ex: Exception) {
                // Fetch and save errors are logged here, not rethrown to the caller.
                Timber.e(ex, "Unable to refresh app list remote config")
            }

        } else {
            Timber.d("App list sync skipped")
        }

    }

    /**
     * Reach out to the remote and get the language of the app list data
     */
    @Throws(Exception::class)
    private fun getAppListLanguage(systemLanguage: String): String {
        // AppList remote config: { "codes": [ "deu", "eng", "spa" ] }
        val appListLangRemoteConfigDto = requestConfig(aboutRemoteConfigPrefs.appListLanguageRemoteConfigUrl, AppListLangRemoteConfigDto::class.java)

        // A missing or unparseable index throws IllegalStateException, which the caller catches
        // and logs.
        check(appListLangRemoteConfigDto != null) { "Unable to find or parse the required configuration" }

        var appListLanguage = DefaultAppListConfiguration.DEFAULT_LANGUAGE
        val languageCodes = appListLangRemoteConfigDto.codes
        if (languageCodes != null && languageCodes.contains(systemLanguage)) {
            appListLanguage = systemLanguage
        }

        return appListLanguage
    }

    /**
     * Reach out to the remote and get the app list
     */
    @Throws(Exception::class)
    private fun getAppList(filename: String): String {
        // AppList remote config file, e.g. eng.json
        URL(aboutRemoteConfigPrefs.appListRemoteConfigUrl + filename).readBytes().let{
            // Kotlin decodes the bytes as UTF-8.
            val appListRawJson = String(it)

            // Make sure String is JSON
            JSONObject(appListRawJson)

            // The JSONObject parse above throws on anything that is not a JSON object, so only
            // valid JSON is returned and saved.
            return appListRawJson
        }
    }

    /**
     * Save the remote config values into prefs
     */
    private fun saveAppList(appListRawJson: String, appListLanguage: String) {
        aboutRemoteConfigPrefs.appList = appListRawJson
        aboutRemoteConfigPrefs.appListLanguage = appListLanguage
        // Read back by remoteConfigIsExpired to decide when the next sync is due.
        aboutRemoteConfigPrefs.lastAppListSync = System.currentTimeMillis()
    }


    companion object {
        const val APP_LIST_LANGUAGE_REMOTE_CONFIG_URL = "https://config.example/mobile/config/apps/android/index.json"
        const val APP_LIST_REMOTE_CONFIG_URL = "https://config.example/mobile/config/apps/android/"
    }
}
