package org.valnoria.fir.datasource.database.converter

import org.threeten.bp.LocalDateTime

/** The ThreeTen form of the stored date text (ISO-8601 local date time). */
object ThreeTenFormatter {
    fun localDateTimeToDBString(value: LocalDateTime?): String? = value?.toString()

    fun dbStringToLocalDateTime(value: String): LocalDateTime = LocalDateTime.parse(value)
}
