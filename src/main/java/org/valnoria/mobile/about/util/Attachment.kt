/*
 * Serializable name and content URI pair, with an optional file URI defaulting to null.
 */
package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val name: String,
    val fileProviderUri: String,
    val fileUri: String? = null
)
