/*
 * Runs the app's upgrade step synchronously during AndroidX Startup and logs how long it took.
 * Startup runs it only after Koin, logging and work scheduling are initialized, and later startup
 * work waits for the upgrade to return.
 */
package org.valnoria.fir.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import kotlinx.coroutines.runBlocking
import org.koin.androix.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.fir.util.upgrade.AppUpgradeUtil

class AppUpgradeInitializer : Initializer<Unit>, KoinComponent {
    /**
     * Resolved lazily, so the Koin lookup happens only inside create, after KoinInitializer has
     * run.
     */
    private val appUpgradeUtil: AppUpgradeUtil by inject()

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        // Blocks the calling thread until the suspending upgradeApp returns.
        runBlocking {
            appUpgradeUtil.upgradeApp()
        }

        val duration = System.currentTimeMillis() - start
        Logger.i { "STARTUP Initializer: ${AppUpgradeInitializer::class.java.simpleName} finished ($duration" + "ms)" }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        // We need Koin initialized to be able to inject AppUpgradeUtil
        return listOf(
            KoinInitializer::class.java,
            LoggingInitializer::class.java,
            WorkSchedulerInitializer::class.java,
        )
    }
}
