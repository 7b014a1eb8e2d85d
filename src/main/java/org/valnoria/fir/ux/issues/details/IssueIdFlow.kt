/*
 * Extracts the issue's numeric id from its details, yielding null when the details carry none.
 */
package org.valnoria.fir.ux.issues.details

import org.valnoria.fir.datasource.database.issue.IssueDetails

private class IssueIdFlow : suspend (IssueDetails) -> Long? {

    override suspend fun invoke(details: IssueDetails): Long? =
        details.issueId
}
