/*
 * Sets up Kermit logging for the app during AndroidX Startup and tags Crashlytics reports with the
 * stored app instance id. It depends only on Koin, and the other initializers list it so their
 * timing messages go through the configured logger.
 */
package org.valnoria.fir.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.crashlytics.CrashlyticsLogWriter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.androix.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.util.AboutUtil

class LoggingInitializer : Initializer<Unit>, KoinComponent {
    private val aboutUtil: AboutUtil by inject()

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        // Blocks until the about preferences flow emits once; a null id becomes an empty string so
        // setUserId always gets a value.
        val userId = runBlocking {
            AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).appInstanceIdFlow.first() ?: ""
        }
        FirebaseCrashlytics.getInstance()
            .apply {
                setUserId(userId)
            }

        Logger.setTag("org.valnoria.fir")
        // Messages below Info, such as debug and verbose, are dropped.
        Logger.setMinSeverity(Severity.Info)

        Logger.addLogWriter(CrashlyticsLogWriter())

        val duration = System.currentTimeMillis() - start
        Logger.i { "STARTUP Initializer: ${LoggingInitializer::class.java.simpleName} finished ($duration" + "ms)" }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return listOf(KoinInitializer::class.java)
    }

}
