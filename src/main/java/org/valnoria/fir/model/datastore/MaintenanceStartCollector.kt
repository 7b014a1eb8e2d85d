/*
 * Passes along the raw maintenance-start value for each preferences snapshot with no default, so
 * downstream receives null while the key is unset.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceStartCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        requireNotNull(value as MutablePreferences)
        downstream.emit(value[AppPreferenceDataSource.Key.MAINTENANCE_START])
    }
}
