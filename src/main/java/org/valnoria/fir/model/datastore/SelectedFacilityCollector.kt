/*
 * Reads the selected facility from each preferences value and sends it downstream, with an empty
 * string replacing a missing key.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedFacilityCollector<T>(
    private val downstream: FlowCollector<String?>
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The cast throws unless the value is a non-null MutablePreferences.
        val preferences = value as MutablePreferences
        downstream.emit(preferences[AppPreferenceDataSource.Key.SELECTED_FACILITY] ?: "")
    }
}
