/*
 * Serializable help request: only issueId and helpRequestContactMethodId must be present when
 * decoding, and the other six fields default to null.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoHelpRequest(
    val issueId: Int,
    val helpRequestContactMethodId: Int,
    val contactMethodOther: String? = null,
    val additionalContext: String? = null,
    val contactMethod: String? = null,
    val helpRequestId: Int? = null,
    val churchAccountId: Long? = null,
    val createdTimestamp: String? = null,
)
