/*
 * IssueFilter holds the choices for an issue list and turns them into a DtoIssueQuery for one
 * page. The constructor values come from the caller. The body properties are fixed: the sort key
 * is "create", and typeId, reportedByName and observedAfter are null. toDtoIssueQuery builds the
 * request from both groups. equals, hashCode and toString are written out by hand so that the
 * fixed fields count too.
 */
package org.valnoria.fir.datasource.repository.issue

import java.time.Instant
import java.time.LocalDateTime
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery

data class IssueFilter(
    val sortOrder: FilterSortOrder,
    private val searchString: String?,
    val structureNumbers: List<String>?,
    val statusIds: List<Long>,
    val createdByCurrentUser: Boolean,
) {
    /**
     * These four values are the same for every instance, so they never make two filters unequal,
     * but they are still sent in each query.
     */
    private val sort = "create"
    private val typeId: Long? = null
    private val reportedByName: String? = null
    private val observedAfter: LocalDateTime? = null

    /**
     * ascending is true only for ASCENDING. An empty structureNumbers list is sent as null, and a
     * false createdByCurrentUser is also sent as null, so that field is only ever true or null.
     * For example, ([], false) becomes (null, null). timeStamp is read from the clock on each
     * call, so two calls for the same page give different queries.
     */
    fun toDtoIssueQuery(pageNumber: Int): DtoIssueQuery =
        DtoIssueQuery(
            sort = sort,
            ascending = sortOrder == FilterSortOrder.ASCENDING,
            pageNumber = pageNumber,
            searchString = searchString,
            reportedByName = reportedByName,
            structureNumbers = structureNumbers?.ifEmpty { null },
            observedAfter = observedAfter,
            createdByCurrentUser = if (createdByCurrentUser) createdByCurrentUser else null,
            statusIds = statusIds,
            typeId = typeId,
            timeStamp = Instant.now().epochSecond,
        )

    // Body properties take part in equality, hashing and the string form as well.
    override fun equals(other: Any?): Boolean {
        // Same reference, so the field checks can be skipped.
        if (this === other) return true
        if (other !is IssueFilter) return false
        return sort == other.sort &&
            sortOrder == other.sortOrder &&
            searchString == other.searchString &&
            structureNumbers == other.structureNumbers &&
            statusIds == other.statusIds &&
            typeId == other.typeId &&
            reportedByName == other.reportedByName &&
            observedAfter == other.observedAfter &&
            createdByCurrentUser == other.createdByCurrentUser
    }

    /**
     * Uses the same nine properties as equals, in the same order, with the multiplier 31 and 0 for
     * nulls, so equal filters always hash alike.
     */
    override fun hashCode(): Int {
        var result = sort.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + (searchString?.hashCode() ?: 0)
        result = 31 * result + (structureNumbers?.hashCode() ?: 0)
        result = 31 * result + statusIds.hashCode()
        result = 31 * result + (typeId?.hashCode() ?: 0)
        result = 31 * result + (reportedByName?.hashCode() ?: 0)
        result = 31 * result + (observedAfter?.hashCode() ?: 0)
        result = 31 * result + createdByCurrentUser.hashCode()
        return result
    }

    /**
     * Includes the private searchString and the fixed body fields.
     */
    override fun toString(): String =
        "IssueFilter(sort=$sort, sortOrder=$sortOrder, searchString=$searchString, " +
            "structureNumbers=$structureNumbers, statusIds=$statusIds, typeId=$typeId, " +
            "reportedByName=$reportedByName, observedAfter=$observedAfter, " +
            "createdByCurrentUser=$createdByCurrentUser)"
}
