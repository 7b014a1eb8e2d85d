/*
 * Reads the initial-remote-config-complete flag from each preferences value it receives and sends
 * it downstream, one output per input.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class InitialRemoteConfigCompleteCollector<T>(
    private val downstream: FlowCollector<Boolean?>
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Each value must be a non-null MutablePreferences, or this cast throws.
        val preferences = value as MutablePreferences
        // A missing key is sent as false, so downstream never sees null.
        downstream.emit(preferences[AppPreferenceDataSource.Key.INITIAL_REMOTE_CONFIG_COMPLETE] ?: false)
    }
}
