/*
 * Delegates the edit/cancel button visibility decision entirely to the issue details' own
 * showEditCancelButton check.
 */
package org.valnoria.fir.ux.issues.details

import org.valnoria.fir.datasource.database.issue.IssueDetails

private class ShowEditCancellationButtonFlow : suspend (IssueDetails) -> Boolean {

    override suspend fun invoke(details: IssueDetails): Boolean =
        details.showEditCancelButton()
}
