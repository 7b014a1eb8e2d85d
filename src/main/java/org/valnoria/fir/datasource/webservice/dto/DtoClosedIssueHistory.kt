/*
 * Serializable payload in which @Required makes days, options and issueStatusId mandatory when
 * decoding, so their defaults apply only to direct construction.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DtoClosedIssueHistory(
    @Required val days: Long = 30L,
    @Required val options: List<Long> = emptyList(),
    @Required val issueStatusId : Long = -1L
)
