/*
 * Collecting this flow yields the stored maintenance start for each preferences snapshot, possibly
 * null, by routing the source through MaintenanceStartCollector.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceStartFlow(private val source: Flow<MutablePreferences>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MaintenanceStartCollector(collector))
    }
}
