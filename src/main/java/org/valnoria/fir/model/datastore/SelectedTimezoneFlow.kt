/*
 * Wraps an upstream preferences flow so that collecting it emits the selected timezone for each
 * snapshot.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedTimezoneFlow<T>(private val upstream: Flow<T>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SelectedTimezoneCollector(collector))
    }
}
