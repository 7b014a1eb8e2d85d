/*
 * Turns a preferences flow into a Long flow by routing every upstream value through
 * LastCleanupCollector, and does nothing until collected.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastCleanupFlow(
    private val upstream: Flow<MutablePreferences?>
): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Each collect call collects upstream again from the start.
        upstream.collect(
            LastCleanupCollector(collector)
        )
    }
}
