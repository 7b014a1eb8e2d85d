/*
 * Records a maintenance window as an ISO-8601 start string from ISO_INSTANT plus a Long duration.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import java.time.Instant
import java.time.format.DateTimeFormatter

internal fun MutablePreferences.setMaintenanceModeTimeframe(start: Instant?, duration: Long) {
    // A null start removes the start key, while the following line still overwrites the stored
    // duration regardless.
    start?.let { DateTimeFormatter.ISO_INSTANT.format(it) }?.let { set(AppPreferenceDataSource.Key.MAINTENANCE_START, it) }
        ?: remove(AppPreferenceDataSource.Key.MAINTENANCE_START)
    set(AppPreferenceDataSource.Key.MAINTENANCE_DURATION, duration)
}
