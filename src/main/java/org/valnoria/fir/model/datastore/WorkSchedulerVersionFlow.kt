/*
 * Wraps an upstream preferences flow so that collecting it emits the work scheduler version for
 * each snapshot.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkSchedulerVersionFlow<T>(private val upstream: Flow<T>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(WorkSchedulerVersionCollector(collector))
    }
}
