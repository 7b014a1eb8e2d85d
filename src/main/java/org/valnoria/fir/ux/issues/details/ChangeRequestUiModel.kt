package org.valnoria.fir.ux.issues.details

import java.time.OffsetDateTime
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestSummary

/**
 * One change request as the issue details list it. The server's decision is not kept on the
 * device, so a request reads as pending; referenceId is the server's id, null until it has synced.
 */
data class ChangeRequestUiModel(
    val status: IssueAssignmentStatusType,
    val referenceId: String?,
    val createdDate: OffsetDateTime?,
) {
    constructor(summary: ChangeRequestSummary) :
        this(IssueAssignmentStatusType.PENDING, summary.changeRequestId?.toString(), summary.createdTimestamp)
}
