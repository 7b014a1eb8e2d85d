package org.valnoria.fir.datasource.database.converter

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Formats for the web service: local times are sent with the device's current offset. */
object FIRDateTimeFormatter {
    fun toOffsetString(time: LocalDateTime): String =
        time.atZone(ZoneId.systemDefault()).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
