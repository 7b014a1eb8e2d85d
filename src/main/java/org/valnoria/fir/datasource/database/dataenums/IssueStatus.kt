/*
 * Named issue status ids: 5 is CLOSED and 6 is CANCELLED.
 */
package org.valnoria.fir.datasource.database.dataenums

enum class IssueStatus(val id: Long) {
    CLOSED(5L),
    CANCELLED(6L),
}
