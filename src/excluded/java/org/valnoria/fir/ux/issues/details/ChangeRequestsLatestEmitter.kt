/*
 * Forwards each value of the repository's change-request flow for the given issue id into the
 * collector, suspending until that flow completes.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChangeRequestsLatestEmitter(
    private val model: IssueDetailsViewModel,
) : suspend FlowCollector<Any?>.(Long) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, issueId: Long) {
        collector.emitAll(model.changeRequestRepository.getChangeRequestsFlow(issueId))
    }
}
