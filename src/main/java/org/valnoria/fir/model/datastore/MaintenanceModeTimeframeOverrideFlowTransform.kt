/*
 * Turns a stored maintenance override start string and duration into a MaintenanceModeTimeframe,
 * giving null when the start is null or blank.
 */
package org.valnoria.fir.model.datastore

import java.time.Instant
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe

@Suppress("ClassName", "LocalVariableName")
class MaintenanceModeTimeframeOverrideFlowTransform {
    operator fun invoke(
        maintenance_override_start: String?,
        maintenance_override_duration: Long
    ): MaintenanceModeTimeframe? {
        // Any non-blank text must parse as an ISO-8601 instant, or Instant.parse throws.
        val start = maintenance_override_start?.takeIf{ it.isNotBlank() }
            .let { value -> value?.let { Instant.parse(value) } }

        // The duration is passed on unchecked, even when it is zero.
        return start?.let { MaintenanceModeTimeframe.fromStartAndDuration(start, maintenance_override_duration)}
    }
}
