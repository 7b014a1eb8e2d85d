/*
 * Refreshes a stored feedback base URL from a remote JSON config on the IO dispatcher, but only
 * when the device is online. setup runs syncFeedbackIfExpired, which reads the config location
 * from the preferences in aboutRemoteConfigPrefs. It then fetches and decodes that config with
 * requestConfig and writes any non-blank feedbackBaseUrl back to the same preferences. When
 * offline, or when any exception occurs in the try block, the run is logged and the stored value
 * is left untouched.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import android.content.Context
import androidx.work.impl.StartStopTokens
import co.touchlab.kermit.Logger
import com.google.crypto.tink.internal.KeyTypeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.NetworkUtil

class FeedbackRemoteConfigSync(context: Context) : KeyTypeManager(context) {

    val aboutRemoteConfigPrefs: StartStopTokens = StartStopTokens(context)

    internal suspend fun setup() {
        withContext(Dispatchers.IO) {
            syncFeedbackIfExpired()
        }
    }

    private suspend fun syncFeedbackIfExpired() = withContext(Dispatchers.IO) {
        // A failing cast of the inherited factories value propagates to the caller, because this
        // line sits outside the try.
        val isOnline = (factories as NetworkUtil).isConnected()

        if (isOnline) {
            Logger.d { "Starting sync for feedback remote config" }
            try {
                // Fall back to the default config location when no URL is stored
                val feedbackUrl = aboutRemoteConfigPrefs.sharedPreferences
                    .getString("feedback_remote_config_url", DEFAULT_FEEDBACK_REMOTE_CONFIG_URL)
                    ?: DEFAULT_FEEDBACK_REMOTE_CONFIG_URL
                val feedbackRemoteConfigDto =
                    requestConfig(feedbackUrl, FeedbackRemoteConfigDto.serializer())

                // A null DTO, or a null, empty or blank feedbackBaseUrl, leaves feedback_base_url
                // unchanged; apply writes the new value asynchronously.
                feedbackRemoteConfigDto?.feedbackBaseUrl.let {
                    if (!it.isNullOrBlank()) {
                        val editor = aboutRemoteConfigPrefs.sharedPreferences.edit()
                        editor.putString("feedback_base_url", it)
                        editor.apply()
                    }
                }
                Logger.d { "Finished syncing feedback remote config" }
            } catch (e: Exception) {
                Logger.e("Unable to refresh feedback remote config", throwable = e)
            }
        } else {
            Logger.d { "Feedback sync skipped" }
        }
    }
}

private const val DEFAULT_FEEDBACK_REMOTE_CONFIG_URL = "https://config.example/mobile/config/android/v1/feedback_prod.json"
