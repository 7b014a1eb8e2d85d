package org.valnoria.fir.datasource.database.issue

import java.time.LocalDateTime

/** One row of the issue list: the issue's summary fields with its facility's names. */
data class IssuePagingRecord(
    val uuid: String,
    val issueId: Long?,
    val title: String,
    val structureNumber: String?,
    val statusId: Long,
    val observed: LocalDateTime,
    val created: LocalDateTime?,
    val createdByCurrentUser: Boolean,
    val feedbackSubmitted: Boolean,
    val requestedCompletionDate: LocalDateTime?,
    val address: String?,
    val facilityName: String?,
    val facilityLocalName: String?,
)
