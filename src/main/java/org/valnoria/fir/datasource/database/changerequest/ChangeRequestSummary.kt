package org.valnoria.fir.datasource.database.changerequest

import java.time.OffsetDateTime

/** What the issue details show of one change request. */
data class ChangeRequestSummary(
    val changeRequestId: Int?,
    val clientGeneratedUuid: String,
    val details: String,
    val issueUpdateRequestCategoryId: Int,
    val createdTimestamp: OffsetDateTime?,
) {
    constructor(entity: ChangeRequestEntity) : this(
        entity.changeRequestId,
        entity.clientGeneratedUuid,
        entity.details,
        entity.issueUpdateRequestCategoryId,
        entity.createdTimestamp,
    )

    /** Not yet accepted by the server. */
    val pending: Boolean
        get() = createdTimestamp == null
}
