/*
 * Maps a possibly null issue uuid to the repository's issue-details flow. The repository is always
 * called with true as its second argument.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.Flow
import org.valnoria.fir.datasource.database.issue.IssueDetails

private class IssueDetailsFlow(
    private val model: IssueDetailsViewModel,
) : suspend (String?, Int) -> Flow<IssueDetails> {

    override suspend fun invoke(
        issueUuid: String?,
        refreshTrigger: Int,
    ): Flow<IssueDetails> =
        model.issueRepository.findIssueDetailsFlow(issueUuid, true)
}
