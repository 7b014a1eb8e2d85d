/*
 * Generic adapter that forwards every value of a given flow into a collector, suspending until
 * that flow completes.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LatestFlowEmitter<T> : suspend (FlowCollector<T>, Flow<T>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<T>, flow: Flow<T>) {
        collector.emitAll(flow)
    }
}
