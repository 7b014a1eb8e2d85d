/*
 * Converts each preferences snapshot's stored lane name to a NetworkLane, using the name PROD when
 * the key is absent.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.model.config.NetworkLane

internal class NetworkLaneCollector(private val downstream: FlowCollector<NetworkLane>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        requireNotNull(value as MutablePreferences)
        val networkLane = value[AppPreferenceDataSource.Key.NETWORK_LANE]
        // valueOf throws IllegalArgumentException when the stored string matches no constant name
        // exactly.
        val networkLaneEnum = NetworkLane.valueOf(networkLane ?: "PROD")
        downstream.emit(networkLaneEnum)
    }
}
