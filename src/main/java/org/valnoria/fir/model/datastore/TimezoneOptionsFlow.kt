/*
 * Wraps an upstream preferences flow so that collecting it emits the timezone option set for each
 * snapshot.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimezoneOptionsFlow<T>(private val upstream: Flow<T>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(TimezoneOptionsCollector(collector))
    }
}
