/*
 * Maps each preferences snapshot to the stored selected timezone string, emitting one value per
 * upstream snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedTimezoneCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit MutablePreferences, and a missing key emits an empty string instead
        // of null.
        val result: String = (value as MutablePreferences).get(AppPreferenceDataSource.Key.SELECTED_TIMEZONE)
            ?: ""
        downstream.emit(result)
    }
}
