package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a preferences flow into a Long flow of the override by passing every upstream value
 * through MaintenanceDurationOverrideCollector, and does nothing until collected.
 */
class MaintenanceDurationOverrideFlow(
    private val upstream: Flow<MutablePreferences?>
): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(
            MaintenanceDurationOverrideCollector(collector)
        )
    }
}
