/*
 * Holds one name and value pair of text, compared by value.
 */
package org.valnoria.mobile.about.util

data class AdditionalDetail(
    val name: String,
    val value: String
)
