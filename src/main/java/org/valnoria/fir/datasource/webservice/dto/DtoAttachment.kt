/*
 * Attachment record. Both ids are required, and each string may be null but must be present.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoAttachment(
    val attachmentId: Long,
    val issueId: Long,
    val fileName: String?,
    val contentType: String?,
)
