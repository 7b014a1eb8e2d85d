/*
 * Turns a flow of stored preferences into a flow of Boolean values. Collecting the outer flow
 * collects the upstream flow and hands each value to the collector class below, which emits
 * exactly one Boolean per value.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferenceDataSourceDistinctFlow9(private val arguments: Flow<Any?>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    arguments.collect(AppPreferenceDataSourceDistinctFlow9Collector(collector))
  }
}

// Maps stored preferences to the biometric-for-PIN setting, which defaults to true.
class AppPreferenceDataSourceDistinctFlow9Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // The cast throws if upstream emits null or a non-MutablePreferences value.
    val preferences = value as MutablePreferences
    val allowBiometric = preferences[AppPreferenceDataSource.Key.ALLOW_BIOMETRIC_FOR_PIN]
    // An absent key emits true, while a stored false is passed through unchanged.
    collector.emit(allowBiometric ?: true)
  }
}
