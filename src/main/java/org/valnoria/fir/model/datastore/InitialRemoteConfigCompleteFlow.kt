/*
 * Turns a preferences flow into a flow of the flag by collecting upstream through
 * InitialRemoteConfigCompleteCollector, so nothing is read until collect runs.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialRemoteConfigCompleteFlow(
    private val upstream: Flow<MutablePreferences?>
): Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each call to collect starts its own upstream collection.
        upstream.collect(
            InitialRemoteConfigCompleteCollector(collector)
        )
    }
}
