package org.valnoria.fir.domain

/** A language as its ISO 639-2 code (Locale.iso3Language), such as "eng". */
data class Iso3Locale(val value: String) {
    override fun toString() = value
}
