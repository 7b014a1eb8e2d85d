/*
 * Writes the feedback credentials and feedback config URL into the About remote-config preferences
 * at app startup, and starts a background sync when the stored URL has to be reset. It runs
 * through AndroidX Startup after RemoteConfigInitializer and gets RemoteConfig through a Hilt
 * entry point, because the startup framework creates this class and Hilt does not inject it. The
 * credentials are rewritten on every start.
 */
package org.valnoria.fir.startup

import android.content.Context

import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer

import co.touchlab.kermit.Logger

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.launch

import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig

class FeedbackRemoteConfigInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val startTimeMillis = System.currentTimeMillis()
        val application = checkNotNull(context.applicationContext) { "Missing Application Context" }
        // EntryPoints.get reads the singleton component, so RemoteConfig must already be ready
        // here, which dependencies() arranges.
        val remoteConfig = EntryPoints.get(application, FeedbackRemoteConfigInitializerInjector::class.java).remoteConfig
        val remoteConfigPrefs = AboutRemoteConfig(application)

        // On the production lane both credentials come from remote config keys. On any other lane
        // they come from the lane object itself.
        val username = if (remoteConfig.isProductionNetworkLane) remoteConfig.getString("maintenanceId5") else remoteConfig.networkLane.feedbackUsername
        val password = if (remoteConfig.isProductionNetworkLane) remoteConfig.getString("maintenanceId6") else remoteConfig.networkLane.feedbackPassword

        val aboutRemoteConfigPrefs = remoteConfigPrefs.aboutRemoteConfigPrefs

        // Store the feedback config url and sync only when it differs from the stored one
        val currentUrl = aboutRemoteConfigPrefs.sharedPreferences
            .getString(PREF_FEEDBACK_REMOTE_CONFIG_URL, DEFAULT_FEEDBACK_REMOTE_CONFIG_URL) ?: DEFAULT_FEEDBACK_REMOTE_CONFIG_URL
        // On a fresh install the key is absent, so getString returns the default and nothing is
        // written or synced. Any stored value other than the default gets overwritten and triggers
        // a sync.
        if (currentUrl != DEFAULT_FEEDBACK_REMOTE_CONFIG_URL) {
            if (DEFAULT_FEEDBACK_REMOTE_CONFIG_URL.isNotBlank()) {
                aboutRemoteConfigPrefs.sharedPreferences.edit {
                    putString(PREF_FEEDBACK_REMOTE_CONFIG_URL, DEFAULT_FEEDBACK_REMOTE_CONFIG_URL)
                }
            }
            // The sync is launched on the process scope, so create returns without waiting for it.
            // The credential writes below may finish before the sync does.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                remoteConfigPrefs.sync()
            }
        }

        // edit from core-ktx applies the change asynchronously by default. These two separate
        // edits are not written together as one atomic change.
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString("feedback_username", username)
        }
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString("feedback_password", password)
        }

        val durationMillis = System.currentTimeMillis() - startTimeMillis
        Logger.i("STARTUP Initializer: FeedbackRemoteConfigInitializer finished (${durationMillis}ms)")
    }

    /**
     * AndroidX Startup runs the listed initializers first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(RemoteConfigInitializer::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FeedbackRemoteConfigInitializerInjector {
        val remoteConfig: RemoteConfig
    }

    companion object {
        private const val PREF_FEEDBACK_REMOTE_CONFIG_URL = "feedback_remote_config_url"
        private const val DEFAULT_FEEDBACK_REMOTE_CONFIG_URL = "https://cdn.example/mobile/config/android/v1/feedback_prod.json"
    }
}
