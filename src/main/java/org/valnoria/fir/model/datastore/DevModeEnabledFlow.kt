/*
 * Exposes the dev-mode flag as a Flow: every collect wraps the caller's collector in
 * DevModeEnabledCollector and collects the preferences source through it.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DevModeEnabledFlow(private val source: Flow<MutablePreferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DevModeEnabledCollector(collector))
    }
}
