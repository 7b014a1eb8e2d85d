package org.valnoria.fir.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.androix.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

/**
 * App startup component that fetches and activates Firebase Remote Config once the initial
 * remote config setup has already been completed.
 *
 * This initializer depends on both [KoinInitializer] and [LoggingInitializer] because
 * it uses dependency injection to get the remote config and preferences, and logs its progress.
 *
 * Implements [KoinComponent] to access the remote config and preference data source.
 */
class RemoteConfigInitializer
    : Initializer<Unit>, KoinComponent {

    private val remoteConfig: RemoteConfig by inject()
    private val prefs: AppPreferenceDataSource by inject()

    /**
     * Fetches and activates Firebase Remote Config if the initial remote config has already completed,
     * then logs how long the initialization took.
     *
     * @param context Android application context
     */
    override fun create(context: Context) {
        // Elapsed time covers the blocking preference read and the fetch call, not any later async
        // work.
        val startTime = System.currentTimeMillis()
        // Only activate here when the initial remote config has already been completed
        if (runBlocking { prefs.initialRemoteConfigCompleteFlow.first() } == true) {
            Logger.d { "Initial remote config already completed. Activating and fetching remote config normally" }
            // Both callbacks are no-ops, so neither outcome of this call is observed here.
            remoteConfig.fetchAndActivateAsync({ }, { })
        }
        val elapsed = System.currentTimeMillis() - startTime
        Logger.i { "STARTUP Initializer: RemoteConfigInitializer finished (${elapsed}ms)" }
    }

    // App Startup runs these first, so Koin is started before the lazy injected fields are first
    // read in create.
    override fun dependencies(): List<Class<out Initializer<*>?>?> =
        listOf(
            KoinInitializer::class.java,      // For dependency injection
            LoggingInitializer::class.java     // For logging support
        )
}
