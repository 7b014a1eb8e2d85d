/*
 * Turns each preferences snapshot into the maintenance duration, emitting 0L when the key is
 * unset; a value that is not MutablePreferences fails the cast.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceDurationCollector(private val downstream: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        requireNotNull(value as MutablePreferences)
        downstream.emit(value[AppPreferenceDataSource.Key.MAINTENANCE_DURATION] ?: 0L)
    }
}
