package org.valnoria.fir.datasource.webservice.dto

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Query body with required elements 0-3 (sort, ascending, pageNumber, pageSize) and nullable
 * optional elements 4-11. A null optional is left out of the output.
 */
@Serializable
class DtoIssueQuery private constructor(
    val sort: String,
    val ascending: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val searchString: String? = null,
    val reportedByName: String? = null,
    val structureNumbers: List<String>? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    val observedAfter: LocalDateTime? = null,
    val createdByCurrentUser: Boolean? = null,
    val statusIds: List<Long>? = null,
    val typeId: Long? = null,
    val timeStamp: Long? = null,
) {
    /**
     * App-side constructor. pageSize is not a parameter; 25 is always written.
     */
    constructor(
        sort: String,
        ascending: Boolean,
        pageNumber: Int,
        searchString: String?,
        reportedByName: String?,
        structureNumbers: List<String>?,
        observedAfter: LocalDateTime?,
        createdByCurrentUser: Boolean?,
        statusIds: List<Long>?,
        typeId: Long?,
        timeStamp: Long?,
    ) : this(
        sort, ascending, pageNumber, 25, searchString, reportedByName, structureNumbers,
        observedAfter, createdByCurrentUser, statusIds, typeId, timeStamp,
    )
}
