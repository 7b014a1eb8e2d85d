/*
 * Converts LocalDateTime to and from epoch milliseconds and offset-bearing ISO strings through the
 * device's default zone, and formats a long localized date for display.
 */
package org.valnoria.fir.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object ThreeTenUtil {
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    val DISPLAY_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

    @JvmStatic
    fun toMillis(d: LocalDateTime): Long {
        // The result depends on the default zone at call time, so fromMillis gives back the same
        // value only if that zone is unchanged.
        return d.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    @JvmStatic
    fun fromMillis(l: Long): LocalDateTime {
        return Instant.ofEpochMilli(l).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }

    @JvmStatic
    fun toString(d: LocalDateTime): String {
        // Adds the zone's offset, so fromString on a device in another zone yields that device's
        // local time.
        return d.atZone(ZoneId.systemDefault()).toOffsetDateTime().format(FORMATTER)
    }

    @JvmStatic
    fun toDisplayString(d: LocalDateTime): String {
        // The LONG date style drops the time of day.
        return d.format(DISPLAY_FORMATTER)
    }

    @JvmStatic
    fun fromString(s: String): LocalDateTime {
        return ZonedDateTime.parse(s, FORMATTER).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }
}
