/*
 * Reads the last-cleanup value from each preferences value and sends it downstream, with 0L
 * standing in when the key is absent.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class LastCleanupCollector<T>(
    private val downstream: FlowCollector<Long?>
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The cast throws unless the value is a non-null MutablePreferences.
        val preferences = value as MutablePreferences
        downstream.emit(preferences[AppPreferenceDataSource.Key.LAST_CLEANUP] ?: 0L)
    }
}
