/*
 * Checks dev mode from the app preference data source during AndroidX Startup and logs the elapsed
 * time. Because it blocks on the suspending check, later startup work waits for it, and the
 * dependency list makes Koin and logging initialize first.
 */
package org.valnoria.fir.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import kotlinx.coroutines.runBlocking
import org.koin.androix.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class DevModeInitializer : Initializer<Unit>, KoinComponent {
    private val prefs: AppPreferenceDataSource by inject()

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        // Blocks the calling thread until checkDevMode completes.
        runBlocking {
            prefs.checkDevMode()
        }

        val duration = System.currentTimeMillis() - start
        Logger.i { "STARTUP Initializer: ${DevModeInitializer::class.java.simpleName} finished ($duration" + "ms)" }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        // We need Koin initialized to be able to check dev mode
        return listOf(
            KoinInitializer::class.java,
            LoggingInitializer::class.java,
        )
    }
}
