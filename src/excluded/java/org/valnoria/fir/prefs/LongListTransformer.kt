/*
 * Stores a list of longs as one pipe-separated string, so [3, 17] becomes "3|17".
 */
package org.valnoria.fir.prefs

import org.valnoria.mobile.prefs.PreferenceTransformer

class LongListTransformer : PreferenceTransformer<List<Long>>() {
    override fun encode(value: List<Long>?): String {
        return value?.joinToString("|") ?: ""
    }

    override fun decode(value: String?): List<Long> {
        return if (value.isNullOrBlank()) {
            emptyList()
        } else {
            // toLong throws NumberFormatException if any piece is not a valid long, for example
            // "3||17".
            value.split("|").map { it.toLong() }
        }
    }
}
