/*
 * Holds the user's chosen sort and filters for issue lists. toRemoteMap turns them into a web
 * service request for one page, and queryCount counts how many settings differ from the defaults.
 */
package org.valnoria.fir.datasource.repository.issue

import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnum
import org.valnoria.fir.datasource.database.dataenums.IssueTypeEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery
import org.threeten.bp.LocalDateTime

data class IssueQuery(
    val sortPriority: IssueFilterType,
    val closedIssueDayLimit: Long,
    val closedIssueStatusIds: Long,
    val title: String? = null,
    val facilities: List<String>? = null,
    val statusEnum: NestedEnumOptions<IssueStatusEnum>? = null,
    val priorityEnum: NestedEnumOptions<IssuePriorityEnum>? = null,
    val typeEnum: NestedEnumOptions<IssueTypeEnum>? = null,
    val reportedByName: String? = null,
    val createdByCurrentUser: Boolean = false,
    val observedAfter: LocalDateTime? = null,
    val issueId: Int? = null
) {

    /**
     * Page and pageSize pass through unchanged, and closedIssueDayLimit and closedIssueStatusIds
     * are not sent. An empty facility list becomes null, as does a false createdByCurrentUser, so
     * those fields are set only when the filter is active.
     */
    fun toRemoteMap(page: Int, pageSize: Int): DtoIssueQuery {
        return DtoIssueQuery(
            sort = sortPriority.remoteValue,
            ascending = sortPriority.remoteAscending,
            page = page,
            pageSize = pageSize,
            issueId = issueId,
            title = title,
            reportedBy = reportedByName,
            facilities = facilities?.takeIf { it.isNotEmpty() },
            observedAfter = observedAfter,
            myIssues = createdByCurrentUser.takeIf { it },
            status = statusEnum?.enumId,
            priority = priorityEnum?.enumId,
            type = typeEnum?.enumId
        )
    }

    /**
     * Title is never counted. Facilities count even when the list is empty, though toRemoteMap
     * sends null for it. For example, PriorityAscending with a status and createdByCurrentUser set
     * gives 3.
     */
    fun queryCount(): Int {
        var total = 0
        // NewestFirst is treated as the default sort, so only the other orders count.
        if (sortPriority != IssueFilterType.NewestFirst) total++
        if (createdByCurrentUser) total++
        if (facilities != null) total++
        if (statusEnum != null) total++
        if (priorityEnum != null) total++
        if (typeEnum != null) total++
        if (issueId != null) total++
        if (observedAfter != null) total++
        if (reportedByName != null) total++
        return total
    }

}
