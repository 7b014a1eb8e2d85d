/*
 * Defines the four sort orders for issue lists. Each one pairs a local ORDER BY clause, a remote
 * sort field and direction, a string resource for its label, and a rule for section headers.
 * getHeaderText compares an item with the one before it and returns text only where a new group
 * starts. Date orders group by month and year and use sticky headers. Priority orders group by
 * priority id and do not.
 */
package org.valnoria.fir.datasource.repository.issue

import android.content.Context
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.util.DateTimeFormatters

sealed class IssueFilterType {

    /**
     * String resource id for this order's label, not the text itself.
     */
    abstract val localizedDescription: Int
    abstract val daoQuery: String //used for local sorting
    abstract val remoteValue: String //used for remote sorting
    abstract val remoteAscending: Boolean //used for remote sorting

    /**
     * True only for the two date orders, whose headers are month names.
     */
    abstract val stickyHeaders: Boolean

    /**
     * Returns null when current belongs to the same group as last; a null last means current is
     * the first item.
     */
    abstract fun getHeaderText(context: Context, last: IssueDetails?, current: IssueDetails): String?

    object NewestFirst : IssueFilterType() {
        override val localizedDescription = R.string.sort_newest
        // issueId breaks ties between issues with the same observed time, so their order stays
        // stable.
        override val daoQuery = "ORDER BY observed DESC, issueId"
        override val remoteValue = "observed"
        override val remoteAscending = false
        override val stickyHeaders = true
        override fun getHeaderText(context: Context, last: IssueDetails?, current: IssueDetails): String? {
            val currentYear = current.observedDateTime.year
            // A header is produced when there is no previous item, when the previous item has no
            // date, or when the year or month differs. For example, month 4 following month 5 of
            // the same year gives a header, while two items in month 5 of that year give null.
            if (last == null || last.observedDateTime == null || !(currentYear == last.observedDateTime.year && current.observedDateTime.monthValue == last.observedDateTime.monthValue)) {
                return DateTimeFormatters.formatFullMonthYear(context, current.observedDateTime.toLocalDate())
            }
            return null
        }
    }

    object NewestLast : IssueFilterType() {
        override val localizedDescription = R.string.sort_oldest
        /**
         * Oldest first, so each header marks the earliest item of its month.
         */
        override val daoQuery = "ORDER BY observed, issueId"
        override val remoteValue = "observed"
        override val remoteAscending = true
        override val stickyHeaders = true
        override fun getHeaderText(context: Context, last: IssueDetails?, current: IssueDetails): String? {
            val currentYear = current.observedDateTime.year
            // Same month-and-year grouping rule as NewestFirst.
            if (last == null || last.observedDateTime == null || !(currentYear == last.observedDateTime.year && current.observedDateTime.monthValue == last.observedDateTime.monthValue)) {
                return DateTimeFormatters.formatFullMonthYear(context, current.observedDateTime.toLocalDate())
            }
            return null
        }
    }

    object PriorityDesending : IssueFilterType() {
        override val localizedDescription = R.string.sort_highest_priority
        /**
         * Within one priority, older observations come first, and issueId breaks ties.
         */
        override val daoQuery = "ORDER BY prioritySortOrder DESC, observed, issueId"
        override val remoteValue = "priority"
        override val remoteAscending = false
        override val stickyHeaders = false
        override fun getHeaderText(context: Context, last: IssueDetails?, current: IssueDetails): String? {
            // When last is null, the right side is null, so the first item gets a header whenever
            // its priorityId is non-null.
            return if (current.priorityId != last?.priorityId) current.priorityText else null
        }
    }

    object PriorityAscending : IssueFilterType() {
        override val localizedDescription = R.string.sort_lowest_priority
        override val daoQuery = "ORDER BY prioritySortOrder, observed, issueId"
        override val remoteValue = "priority"
        override val remoteAscending = true
        override val stickyHeaders = false
        override fun getHeaderText(context: Context, last: IssueDetails?, current: IssueDetails): String? {
            // Same grouping rule as PriorityDesending; only the direction differs.
            return if (current.priorityId != last?.priorityId) current.priorityText else null
        }
    }

}
