/*
 * Reads the maintenance duration override from each preferences value and sends it downstream,
 * with 0L replacing a missing key.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceDurationOverrideCollector<T>(
    private val downstream: FlowCollector<Long?>
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The cast throws unless the value is a non-null MutablePreferences.
        val preferences = value as MutablePreferences
        downstream.emit(preferences[AppPreferenceDataSource.Key.MAINTENANCE_DURATION_OVERRIDE] ?: 0L)
    }
}
