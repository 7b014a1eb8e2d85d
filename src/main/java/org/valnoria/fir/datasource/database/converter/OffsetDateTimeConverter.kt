package org.valnoria.fir.datasource.database.converter

import androidx.room.TypeConverter
import java.time.OffsetDateTime

/** Stores an OffsetDateTime as ISO-8601 text with its offset. */
class OffsetDateTimeConverter {
    @TypeConverter
    fun fromOffsetDateTimeToString(value: OffsetDateTime?): String? = value?.toString()

    @TypeConverter
    fun fromStringToOffsetDateTime(value: String?): OffsetDateTime? = value?.let { OffsetDateTime.parse(it) }
}
