/*
 * Turns a stored maintenance start string and duration into a MaintenanceModeTimeframe, or into
 * null when the start is null or blank.
 */
package org.valnoria.fir.model.datastore

import java.time.Instant
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe

@Suppress("ClassName", "LocalVariableName")
class MaintenanceModeTimeframeFlowTransform {
    operator fun invoke(
        maintenance_start: String?,
        maintenance_duration: Long
    ): MaintenanceModeTimeframe? {
        // Instant.parse throws on text that is not an ISO-8601 instant, and nothing here catches
        // that.
        val start = maintenance_start?.takeIf { it.isNotBlank() }
            .let { value -> value?.let { Instant.parse(value) } }

        return start?.let { MaintenanceModeTimeframe.fromStartAndDuration(start, maintenance_duration) }
    }
}
