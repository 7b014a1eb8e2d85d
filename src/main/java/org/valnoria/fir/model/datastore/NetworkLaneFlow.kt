/*
 * Exposes the selected network lane as a Flow; each collect routes the preferences source through
 * a new NetworkLaneCollector, one enum value per snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.model.config.NetworkLane

internal class NetworkLaneFlow(private val source: Flow<MutablePreferences>) : Flow<NetworkLane> {
    override suspend fun collect(collector: FlowCollector<NetworkLane>) {
        source.collect(NetworkLaneCollector(collector))
    }
}
