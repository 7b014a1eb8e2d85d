/*
 * Pairs the status ids to filter with an epoch-day limit.
 */
package org.valnoria.fir.datasource.repository.issue

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

data class EpochFilter(
    val filteredStatusIds: List<Long>,
    val epochDayLimit: Long
) {
    companion object {
        /**
         * Counts back from today's UTC date, so 0 gives today's epoch day and 1 gives yesterday's.
         */
        fun getEpochDaysAgo(days: Long) = LocalDate.now(ZoneOffset.UTC).minusDays(days).toEpochDay()
    }
}
