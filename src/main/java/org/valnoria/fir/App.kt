/*
 * Keeps the stored three-letter ISO language code in step with the device locale. onCreate records
 * the first configured locale at startup. onConfigurationChanged compares the stored value with
 * the new one on the injected coroutine scope. Only when they differ does it store the new code
 * and enqueue an EnumSyncWorker that waits for a network connection.
 */
package org.valnoria.fir

import android.app.Application
import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.fir.domain.Iso3Locale
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.valnoria.fir.workers.EnumSyncWorker

class App : Application(), KoinComponent {

    private val applicationScope: CoroutineScope by inject()
    val appPreferenceDataSource: AppPreferenceDataSource by inject()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applicationScope.launch {
            // first() reads one emission and stops collecting, so each configuration change checks
            // the stored locale once.
            val currentLocale = appPreferenceDataSource.iso3LocaleFlow.first()
            // locales[0] is the top entry of the device locale list; for example, a French-first
            // list gives "fra".
            val newLocale = Iso3Locale(newConfig.locales[0].isO3Language)
            // When the device language changes, store it and re-sync the enums once online
            if (currentLocale != newLocale) {
                appPreferenceDataSource.setIso3LocaleAsync(newLocale)
                val workManager = WorkManager.getInstance(this@App)
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The request goes through plain enqueue, so each locale change adds its own
                // separate sync request.
                val enumSyncRequest = OneTimeWorkRequest.Builder(EnumSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                workManager.enqueue(enumSyncRequest)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Startup stores the locale directly, without the comparison or sync done on configuration
        // changes; the null check covers a missing first entry.
        val appLocale = resources.configuration.locales[0]
        if (appLocale != null) {
            appPreferenceDataSource.setIso3LocaleAsync(Iso3Locale(appLocale.isO3Language))
        }
    }
}
