/*
 * Turns a preferences flow into an Int flow by routing every upstream value through
 * LastNotifyIdCollector, and does nothing until collected.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNotifyIdFlow(
    private val upstream: Flow<MutablePreferences?>
): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Each collect call collects upstream again from the start.
        upstream.collect(
            LastNotifyIdCollector(collector)
        )
    }
}
