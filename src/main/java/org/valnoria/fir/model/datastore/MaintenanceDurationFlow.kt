/*
 * Each collect runs the preferences source through a fresh MaintenanceDurationCollector, so every
 * snapshot yields one Long and no value is held between collectors.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceDurationFlow(private val source: Flow<MutablePreferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(MaintenanceDurationCollector(collector))
    }
}
