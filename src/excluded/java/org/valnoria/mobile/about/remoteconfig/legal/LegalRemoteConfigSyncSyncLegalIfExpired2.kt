/*
 * Runs two network syncs one after the other, each with its own connectivity check and its own
 * try/catch. The first fetches the master about config through aboutRemoteConfig and stores the
 * legal config URL it names. The second reads a legal config URL from this object's preferences,
 * fetches the legal config and passes it to saveRemoteConfigResult. A failure or missing
 * connection in the first stage only logs and does not stop the second.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import androidx.core.content.edit
import co.touchlab.kermit.Logger
import org.valnoria.mobile.about.remoteconfig.about.ABOUT_MASTER_REMOTE_CONFIG_URL_KEY
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfigDto
import org.valnoria.mobile.about.remoteconfig.about.DEFAULT_MASTER_REMOTE_CONFIG_URL

fun LegalRemoteConfigSync.syncLegalIfExpired2() {
    if (aboutRemoteConfig.stack.isConnected()) {
        Logger.d { "Starting sync for about remote config" }
        try {
            // The master URL comes from stored preferences, with DEFAULT_MASTER_REMOTE_CONFIG_URL
            // as the fallback when it is absent.
            val url = aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences.getString(ABOUT_MASTER_REMOTE_CONFIG_URL_KEY, DEFAULT_MASTER_REMOTE_CONFIG_URL) ?: DEFAULT_MASTER_REMOTE_CONFIG_URL
            val legalRemoteConfigDto = aboutRemoteConfig.requestConfig(
                url,
                AboutRemoteConfigDto.serializer(),
            )
            // A null result becomes an IllegalStateException, which the catch below logs, so
            // nothing is written.
            checkNotNull(legalRemoteConfigDto) { "Unable to find or parse the required configuration" }
            aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences.edit {
                // Keeps the stored legal URL, or the built-in default, when the master config
                // omits legalRemoteConfigUrl.
                putString(LEGAL_REMOTE_CONFIG_URL_KEY, legalRemoteConfigDto.legalRemoteConfigUrl ?: aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences.getString(LEGAL_REMOTE_CONFIG_URL_KEY, LEGAL_REMOTE_CONFIG_URL_DEFAULT) ?: LEGAL_REMOTE_CONFIG_URL_DEFAULT)
            }
            Logger.d { "Finished syncing about remote config" }
        } catch (e: Exception) {
            // Logged at debug level only, and the legal stage still runs afterwards.
            Logger.d(throwable = e) { "Unable to refresh about remote config" }
        }
    } else Logger.d { "About sync skipped" }

    if (stack.isConnected()) {
        Logger.d { "Starting sync for legal remote config..." }
        try {
            // Read from this object's own preferences, not from aboutRemoteConfig's, with
            // LEGAL_REMOTE_CONFIG_URL_DEFAULT as the fallback.
            val url = aboutRemoteConfigPrefs.sharedPreferences.getString(LEGAL_REMOTE_CONFIG_URL_KEY, LEGAL_REMOTE_CONFIG_URL_DEFAULT) ?: LEGAL_REMOTE_CONFIG_URL_DEFAULT
            val legalRemoteConfigDto = requestConfig(
                url,
                LegalRemoteConfigDto.serializer(),
            )
            checkNotNull(legalRemoteConfigDto) { "Unable to find or parse the required configuration" }

            // Only reached with a non-null DTO; fields it lacks keep their earlier stored values.
            saveRemoteConfigResult(legalRemoteConfigDto)
            Logger.d { "Finished syncing legal remote config" }
        } catch (e: Exception) {
            // Unlike the first stage, failures here are logged as errors.
            Logger.e(throwable = e) { "Unable to refresh legal remote config" }
        }
    } else Logger.d { "Legal sync skipped" }
}

private const val LEGAL_REMOTE_CONFIG_URL_KEY = "legal_remote_config_url"
private const val LEGAL_REMOTE_CONFIG_URL_DEFAULT = "https://edge.cdn.example/mobile/Config/legal/v2/legal.json"
