/*
 * Emits the maintenance-start override read from each preferences snapshot as it stands, with null
 * passed on whenever the key is absent.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceStartOverrideCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        requireNotNull(value as MutablePreferences)
        downstream.emit(value[AppPreferenceDataSource.Key.MAINTENANCE_START_OVERRIDE])
    }
}
