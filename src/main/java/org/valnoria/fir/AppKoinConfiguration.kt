/*
 * Sets up a Koin application for App: it binds the Android context, logs at INFO level and loads
 * the modules from getAllKoinModules. It then initializes WorkManager with a
 * DelegatingWorkerFactory that wraps a KoinWorkerFactory, so workers can be built with
 * Koin-provided dependencies.
 */
package org.valnoria.fir

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.valnoria.fir.di.getAllKoinModules

/**
 * As a function type, an instance can be passed wherever a KoinApplication configuration lambda is
 * expected.
 */
class AppKoinConfiguration(private val app: App) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.androidLogger(Level.INFO)
        koinApplication.modules(getAllKoinModules())

        // WorkManager may only be initialized once; create workers through Koin if nobody did yet
        if (!WorkManager.isInitialized()) {
            val delegatingWorkerFactory = DelegatingWorkerFactory()
            delegatingWorkerFactory.addFactory(KoinWorkerFactory())
            val configuration = Configuration.Builder()
                .setWorkerFactory(delegatingWorkerFactory)
                .build()
            // The context is read back from Koin, so androidContext must run before this call.
            WorkManager.initialize(koinApplication.koin.get<Context>(), configuration)
        }
    }
}
