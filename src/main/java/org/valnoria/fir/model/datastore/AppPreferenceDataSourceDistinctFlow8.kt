/*
 * Turns a flow of stored preferences into a flow of Iso3Locale values. Collecting the outer flow
 * collects the upstream flow and routes each value through the collector class below, which emits
 * one locale per preferences snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.domain.Iso3Locale

class AppPreferenceDataSourceDistinctFlow8(private val arguments: Flow<Any?>) : Flow<Iso3Locale> {

  override suspend fun collect(collector: FlowCollector<Iso3Locale>) {
    arguments.collect(AppPreferenceDataSourceDistinctFlow8Collector(collector))
  }
}

// Maps stored preferences to the saved ISO3 locale, falling back to the device language.
class AppPreferenceDataSourceDistinctFlow8Collector(
    private val collector: FlowCollector<Iso3Locale>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // The cast throws if upstream emits null or anything other than MutablePreferences.
    val preferences = value as MutablePreferences
    val iso3 = preferences[AppPreferenceDataSource.Key.ISO3LOCALE]
    // The device default is read again on every emission, so a device set to English yields
    // Iso3Locale("eng") until a locale is stored.
    val locale = if (iso3 != null) Iso3Locale(iso3) else Iso3Locale(Locale.getDefault().isO3Language)
    collector.emit(locale)
  }
}
