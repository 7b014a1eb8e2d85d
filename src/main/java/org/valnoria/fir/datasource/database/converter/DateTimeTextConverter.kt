package org.valnoria.fir.datasource.database.converter

import androidx.room.TypeConverter
import java.time.LocalDateTime

/** Stores a LocalDateTime as ISO-8601 text, such as "2024-03-01T12:30". */
class DateTimeTextConverter {
    @TypeConverter
    fun fromLocalDateTimeToString(value: LocalDateTime?): String? = value?.toString()

    @TypeConverter
    fun fromStringToLocalDateTime(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it) }
}
