/*
 * Serializable body that carries one attachment as base64 text, with its content type, file name
 * and an optional description.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoAttachmentPost(
    private val base64Data: String,
    private val contentType: String,
    private val filename: String,
    private val description: String? = null,
) {
    /**
     * Shorthand for callers that have only data and a name: the content type is fixed to
     * image/jpeg and there is no description.
     */
    constructor(base64Data: String, filename: String) : this(base64Data, "image/jpeg", filename, null)
}
