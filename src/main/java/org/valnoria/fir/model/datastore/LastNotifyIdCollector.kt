/*
 * Reads the last notify id from each preferences value and sends it downstream, with 0 when the
 * key is absent.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class LastNotifyIdCollector<T>(
    private val downstream: FlowCollector<Int?>
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The cast throws unless the value is a non-null MutablePreferences.
        val preferences = value as MutablePreferences
        downstream.emit(preferences[AppPreferenceDataSource.Key.LAST_NOTIFY_ID] ?: 0)
    }
}
