/*
 * Room converter splitting a pipe-separated string into strings, with null or blank input giving
 * an empty list.
 */
package org.valnoria.fir.datasource.database.converter

import androidx.room.TypeConverter

object StringListTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromStringToStringList(value: String?): List<String> {
        return value
            ?.takeIf { it.isNotBlank() }
            ?.split("|")
            .orEmpty()
    }
}
