/*
 * Fetches end-of-life entries from a CDN service at app startup and caches this app's entry in the
 * about preferences. createEndOfLifeCheck gets the Application, builds the preference data source
 * and the service, and launches getEndOfLifeInfo on a background coroutine. Error and failure
 * results are only logged. On success, the matching entry is stored as JSON along with the time of
 * the check.
 */
package org.valnoria.mobile.about.startup

import android.app.Application
import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.startup.Initializer

import co.touchlab.kermit.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import org.valdaza.mobile.commons.network.message
import org.valdaza.mobile.commons.network.onError
import org.valdaza.mobile.commons.network.onFailure
import org.valdaza.mobile.commons.network.onSuccess
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource.Keys
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService

abstract class EndOfLifeInitializer : Initializer<Unit> {

    private val mobileCdnBaseUrl = "https://mobile-cdn.example"

    private suspend fun getEndOfLifeInfo(aboutPreferenceDataSource: AboutPreferenceDataSource, mobileCdnService: MobileCdnService, androidPackage: String) {
        mobileCdnService
            .getEndOfLife()
            .onError {
                Logger.e { "Error fetching end-of-life information: ${message()}" }
            }
            .onFailure {
                Logger.e { "Failed to fetch end-of-life information: ${message()}" }
            }
            .onSuccess {
                // Errors from JSON encoding or the DataStore write are caught and logged here, so
                // they do not escape the background coroutine.
                try {
                    // Only the first entry whose androidPackage equals this app's package is used;
                    // if none matches, nothing is written, not even the check timestamp.
                    it.firstOrNull { it.androidPackage == androidPackage }
                        ?.let { endOfLifeDto ->
                            with(aboutPreferenceDataSource) { application.dataStore }
                                .edit { prefs ->
                                    prefs[Keys.LAST_END_OF_LIFE_INFO_CHECK] = System.currentTimeMillis()
                                    // Both values are set in one edit call, so the stored
                                    // timestamp and entry are committed together.
                                    prefs[Keys.END_OF_LIFE_INFO] = Json.encodeToString(endOfLifeDto)
                                }
                        }
                } catch (e: Exception) {
                    Logger.e(e) { "Error setting endOfLifeInfo" }
                }
            }
    }

    /** The check itself; the app's subclass implements create around it. */
    @JvmName("create\$1")
    fun createEndOfLifeCheck(context: Context) {
        val startTime = System.currentTimeMillis()

        val application = context.applicationContext as Application?
            ?: error("Missing Application Context")

        val aboutPreferenceDataSource = AboutPrefs.getAboutPreferenceDataSource(application)
        val mobileCdnService = MobileCdnService(mobileCdnBaseUrl)

        // The fetch runs on the IO dispatcher, and this method returns without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            getEndOfLifeInfo(aboutPreferenceDataSource, mobileCdnService, aboutPreferenceDataSource.application.packageName)
        }

        // The measured time covers only setup and launching, not the network request.
        val elapsed = System.currentTimeMillis() - startTime
        Logger.i { "STARTUP Initializer: ${this@EndOfLifeInitializer::class.simpleName} finished (${elapsed}ms)" }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
