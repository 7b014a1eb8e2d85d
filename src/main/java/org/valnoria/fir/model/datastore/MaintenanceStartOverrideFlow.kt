/*
 * Collecting this flow routes every preferences snapshot from the source through
 * MaintenanceStartOverrideCollector, giving one possibly-null override value per snapshot.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceStartOverrideFlow(private val source: Flow<MutablePreferences>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MaintenanceStartOverrideCollector(collector))
    }
}
