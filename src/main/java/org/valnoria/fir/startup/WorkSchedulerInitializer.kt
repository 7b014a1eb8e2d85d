package org.valnoria.fir.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import co.touchlab.kermit.Logger
import kotlinx.coroutines.runBlocking
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.androix.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState

/**
 * App startup component that initializes WorkManager with custom configuration and schedules background tasks.
 *
 * This initializer depends on [KoinInitializer], [LoggingInitializer], and [RemoteConfigInitializer].
 * WorkManager needs the KoinWorkerFactory for dependency injection, and periodic work is only
 * scheduled for signed-in users.
 *
 * Implements [KoinComponent] to access worker factory, work scheduler and authentication services.
 */
class WorkSchedulerInitializer
    : Initializer<Unit>, KoinComponent {

    private val workerFactory: KoinWorkerFactory by inject()
    private val workScheduler: WorkScheduler by inject()
    private val authManager: AuthenticationManager by inject()

    override fun create(context: Context) {
        val startTime = System.currentTimeMillis()
        // The config is built every time but only used when WorkManager is not yet initialized.
        val config = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        // Initialize WorkManager only if it has not been initialized yet
        try {
            // getInstance throws IllegalStateException when WorkManager is uninitialized; if it is
            // already initialized, the Koin worker factory is not applied.
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, config)
        }

        // Blocks the startup thread until the sign-in state is read.
        runBlocking {
            // Any state other than SIGNED_IN schedules no periodic work.
            if (authManager.getSignInState() == SignInState.SIGNED_IN) {
                workScheduler.schedulePeriodicWork()
            }
        }
        val elapsed = System.currentTimeMillis() - startTime
        Logger.i { "STARTUP Initializer: WorkSchedulerInitializer finished (${elapsed}ms)" }
    }

    // Listing RemoteConfigInitializer makes it complete before this initializer runs.
    override fun dependencies(): List<Class<out Initializer<*>?>?> =
        listOf(
            KoinInitializer::class.java,      // For dependency injection
            LoggingInitializer::class.java,    // For logging support
            RemoteConfigInitializer::class.java
        )
}
