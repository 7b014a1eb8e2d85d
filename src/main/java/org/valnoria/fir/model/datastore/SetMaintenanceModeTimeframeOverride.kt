/*
 * Writes a maintenance-mode timeframe override, made of a start and a duration, into preferences
 * that are being edited.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.Instant
import java.time.format.DateTimeFormatter

// Transformers
internal fun MutablePreferences.setMaintenanceModeTimeframeOverride(
    start: Instant?,
    duration: Long,
) {
    // A null start deletes any stored start; otherwise the start is saved as ISO instant text. The
    // duration is written in both cases.
    start?.let { set(AppPreferenceDataSource.Key.MAINTENANCE_START_OVERRIDE, DateTimeFormatter.ISO_INSTANT.format(it)) }
            ?: remove(AppPreferenceDataSource.Key.MAINTENANCE_START_OVERRIDE)
    set(AppPreferenceDataSource.Key.MAINTENANCE_DURATION_OVERRIDE, duration)
}
