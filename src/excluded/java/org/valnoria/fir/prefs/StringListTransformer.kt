/*
 * Stores a list of strings as one pipe-separated string, so ["a", "b"] becomes "a|b".
 */
package org.valnoria.fir.prefs

import org.valnoria.mobile.prefs.PreferenceTransformer

class StringListTransformer : PreferenceTransformer<List<String>>() {
    override fun encode(value: List<String>?): String {
        return value?.joinToString("|") ?: ""
    }

    override fun decode(value: String?): List<String> {
        return if (value.isNullOrBlank()) {
            emptyList()
        } else {
            // Round-trips are not exact: an element containing "|" splits into several elements,
            // and [""] encodes to "" and decodes as an empty list.
            value.split("|").map { it }
        }
    }
}
