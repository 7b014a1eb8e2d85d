package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.fir.model.config.NetworkLane

// Transformers
internal fun MutablePreferences.setNetworkLane(
    lane: NetworkLane,
) {
    set(AppPreferenceDataSource.Key.NETWORK_LANE, lane.name)
}
