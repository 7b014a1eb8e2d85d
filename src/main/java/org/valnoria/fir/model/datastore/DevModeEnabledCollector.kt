/*
 * Maps each preferences snapshot from upstream to the dev-mode flag and passes it on, emitting
 * false when the key is absent.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class DevModeEnabledCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        requireNotNull(value as MutablePreferences)
        downstream.emit(value[AppPreferenceDataSource.Key.DEV_MODE_ENABLED] ?: false)
    }
}
