package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a preferences flow into a String flow by passing every upstream value through
 * SelectedFacilityCollector, and does nothing until collected.
 */
class SelectedFacilityFlow(
    private val upstream: Flow<MutablePreferences?>
): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(
            SelectedFacilityCollector(collector)
        )
    }
}
