/*
 * Room converter turning a pipe-separated string into a list of longs, with null or blank input
 * giving an empty list.
 */
package org.valnoria.fir.datasource.database.converter

import androidx.room.TypeConverter

object LongListTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromStringToLongList(value: String?): List<Long> {
        // Any piece that is not a number makes toLong throw, so "1|x" fails.
        return value
            ?.takeIf { it.isNotBlank() }
            ?.split("|")
            ?.map { it.toLong() }
            .orEmpty()
    }
}
