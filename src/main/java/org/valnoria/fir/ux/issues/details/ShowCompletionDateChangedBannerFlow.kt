/*
 * Decides whether the completion-date-changed banner is shown: only for issues created by the
 * current user whose details also flag the change.
 */
package org.valnoria.fir.ux.issues.details

import org.valnoria.fir.datasource.database.issue.IssueDetails

private class ShowCompletionDateChangedBannerFlow :
    suspend (IssueDetails) -> Boolean {

    override suspend fun invoke(details: IssueDetails): Boolean =
            details.createdByCurrentUser && details.showExpectedCompletionDateChangeMessage
}
