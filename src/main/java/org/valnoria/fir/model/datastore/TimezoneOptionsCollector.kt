/*
 * Maps each preferences snapshot to the stored set of timezone option strings, emitting one set
 * per upstream snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class TimezoneOptionsCollector<T>(private val downstream: FlowCollector<Set<String>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit MutablePreferences, and a missing key emits an empty set, so
        // collectors never receive null.
        val result: Set<String> = (value as MutablePreferences).get(AppPreferenceDataSource.Key.TIMEZONE_OPTIONS)
            ?: emptySet()
        downstream.emit(result)
    }
}
