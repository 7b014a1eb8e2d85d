/*
 * Acts as a suspending collector extension that, given issue details, forwards every value of the
 * repository's can-submit-feedback flow for that issue's uuid into the collector.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.fir.datasource.database.issue.IssueDetails

class CanSubmitFeedbackLatestEmitter(
    private val model: IssueDetailsViewModel,
) : suspend FlowCollector<Boolean>.(IssueDetails) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Boolean>, details: IssueDetails) {
        collector.emitAll(model.issueRepository.canSubmitFeedbackFlow(details.uuid))
    }
}
