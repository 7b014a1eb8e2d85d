/*
 * Holds one change request against an issue as a serializable data record.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Decoding needs issueId, clientGeneratedUuid, details and issueUpdateRequestCategoryId, since
 * only these lack defaults; every other field defaults to null and may be absent.
 */
@Serializable
data class DtoChangeRequest(
    val issueId: Long,
    val issueUpdateRequestId: Int? = null,
    val clientGeneratedUuid: String,
    val createdBy: String? = null,
    val emailsNotified: String? = null,
    val createdTimestamp: String? = null,
    val details: String,
    val attachmentCount: Int? = null,
    val modifiedTimestamp: String? = null,
    val modifiedBy: String? = null,
    val issueUpdateRequestCategoryId: Int,
    val status: String? = null
)
