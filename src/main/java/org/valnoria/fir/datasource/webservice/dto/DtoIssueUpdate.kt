package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Wire form of an issue update with two required fields.
 */
@Serializable
class DtoIssueUpdate(
    val issueId: Long,
    val showExpectedCompletionDateChangeMessage: Boolean,
)
