/*
 * Maps each network lane to a boolean for the wrapped collector, true for every lane except PROD.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.model.config.NetworkLane

class NetworkLaneIsNotProdCollector(private val collector: FlowCollector<Boolean>): FlowCollector<NetworkLane> {
    override suspend fun emit(value: NetworkLane) {
        collector.emit(value != NetworkLane.PROD)
    }
}
