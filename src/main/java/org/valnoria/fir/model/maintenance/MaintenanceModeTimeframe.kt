/*
 * Stores a maintenance window as local date-times in the system zone, builds it from an instant
 * plus a duration, formats it as a localized range, and tells whether it lies ahead, is current or
 * has passed, reading the clock on each check.
 */
package org.valnoria.fir.model.maintenance

import android.content.Context
import android.text.format.DateUtils
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

data class MaintenanceModeTimeframe(
    val start: LocalDateTime,
    val end: LocalDateTime,
) {

    /**
     * Both ends go back to epoch millis through the system zone, so DateUtils shows date, year and
     * time with an abbreviated month.
     */
    fun toDateTimeRangeString(context: Context): String =
        DateUtils.formatDateRange(
            context,
            start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        )

    fun maintenanceModeIsNow(): Boolean {
        val cur = LocalDateTime.now()
        // Both bounds are exclusive, so at exactly start neither this check nor
        // maintenanceModeIsUpcoming is true.
        return cur.isAfter(start) && cur.isBefore(end)
    }

    fun maintenanceModeIsUpcoming(): Boolean {
        val cur = LocalDateTime.now()
        return cur.isBefore(start)
    }

    fun maintenanceModeIsComplete(): Boolean {
        val cur = LocalDateTime.now()
        return cur.isAfter(end)
    }

    companion object {
        /**
         * Example: a start instant plus 3600 seconds gives an end one hour later, both in local
         * time.
         */
        fun fromStartAndDuration(start: Instant, durationInSeconds: Long): MaintenanceModeTimeframe =
            MaintenanceModeTimeframe(
                start = LocalDateTime.ofInstant(start, ZoneId.systemDefault()),
                end = LocalDateTime.ofInstant(start.plusSeconds(durationInSeconds), ZoneId.systemDefault()),
            )
    }
}
