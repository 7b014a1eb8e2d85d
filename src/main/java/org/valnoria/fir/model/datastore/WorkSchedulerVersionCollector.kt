/*
 * Maps each preferences snapshot to the stored work scheduler version, emitting one value per
 * upstream snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class WorkSchedulerVersionCollector<T>(private val downstream: FlowCollector<Int?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit MutablePreferences, and a missing key emits 0 instead of null.
        val result: Int = (value as MutablePreferences).get(AppPreferenceDataSource.Key.WORK_SCHEDULER_VERSION) ?: 0
        downstream.emit(result)
    }
}
