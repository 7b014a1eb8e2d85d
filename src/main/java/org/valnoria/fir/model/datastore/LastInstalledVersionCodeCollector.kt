/*
 * Maps each preferences snapshot to the stored last installed version code, emitting one value per
 * upstream snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class LastInstalledVersionCodeCollector<T>(private val downstream: FlowCollector<Int?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit MutablePreferences, and a missing key emits 0 instead of null.
        val result: Int = (value as MutablePreferences).get(AppPreferenceDataSource.Key.LAST_INSTALLED_VERSION_CODE) ?: 0
        downstream.emit(result)
    }
}
