/*
 * Stores a LocalDateTime preference as text, using the same string format ThreeTenFormatter uses
 * for the database.
 */
package org.valnoria.fir.prefs

import org.valnoria.fir.datasource.database.converter.ThreeTenFormatter
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.threeten.bp.LocalDateTime

class DateTimeTextTransformer : PreferenceTransformer<LocalDateTime?>() {
    override fun encode(value: LocalDateTime?): String {
        return ThreeTenFormatter.localDateTimeToDBString(value) ?: ""
    }

    override fun decode(value: String?): LocalDateTime? {
        // A null value is encoded as an empty string, and decode maps null or blank text back to
        // null.
        return if (value.isNullOrBlank()) null else ThreeTenFormatter.dbStringToLocalDateTime(value)
    }
}
