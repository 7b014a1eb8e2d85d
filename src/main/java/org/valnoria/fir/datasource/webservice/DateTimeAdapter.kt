/*
 * Converts LocalDateTime to and from JSON strings for Gson, using ThreeTenUtil's toString and
 * fromString for the text form.
 */
package org.valnoria.fir.datasource.webservice

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.valnoria.fir.util.ThreeTenUtil
import org.threeten.bp.LocalDateTime

class DateTimeAdapter : TypeAdapter<LocalDateTime>() {
    override fun write(writer: JsonWriter, value: LocalDateTime?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(ThreeTenUtil.toString(value))
        }
    }

    override fun read(reader: JsonReader): LocalDateTime? {
        // A JSON null must be consumed with nextNull before returning. Otherwise the reader stays
        // on that token and the next read fails.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val dateString = reader.nextString()
        return dateString?.let {
            ThreeTenUtil.fromString(it)
        }
    }
}
