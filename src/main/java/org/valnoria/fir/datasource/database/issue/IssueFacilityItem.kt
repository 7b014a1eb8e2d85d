/*
 * Holds one issue as listed for a facility, with its status id, timestamps, location names and
 * feedback flags, and decides from these whether feedback may still be given.
 */
package org.valnoria.fir.datasource.database.issue

import java.time.LocalDateTime

import org.valnoria.fir.datasource.database.dataenums.IssueStatus

data class IssueFacilityItem(
    val uuid: String,
    val issueId: Long?,
    val title: String,
    val structureNumber: String,
    val statusId: Long,
    val observed: LocalDateTime,
    val created: LocalDateTime?,
    val createdByCurrentUser: Boolean,
    val address: String?,
    val name: String?,
    val localName: String?,
    val feedbackSubmitted: Boolean,
    val requestedCompletionDate: LocalDateTime?
) {

    /**
     * True only when the status id equals CLOSED or CANCELLED, the current user created the issue
     * and no feedback was sent yet; a closed issue with feedbackSubmitted true gives false.
     */
    fun canSubmitFeedback(): Boolean =
        (
                (statusId == IssueStatus.CLOSED.id) ||
                (statusId == IssueStatus.CANCELLED.id)
        ) && createdByCurrentUser && feedbackSubmitted.not()
}
