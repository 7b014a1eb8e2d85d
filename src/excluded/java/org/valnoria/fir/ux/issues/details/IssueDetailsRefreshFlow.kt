/*
 * Turns dbFlow's AsyncResponse values into nullable IssueDetails by handing each value to an
 * IssueDetailsRefreshCollector.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.webservice.AsyncResponse

private class IssueDetailsRefreshFlow<T>(
    val dbFlow: Flow<AsyncResponse<T>>,
    val model: IssueDetailsViewModel,
) : Flow<IssueDetails?> {
    override suspend fun collect(collector: FlowCollector<IssueDetails?>) {
        // Each call to collect collects dbFlow again with a new collector bound to this downstream
        // collector and model.
        dbFlow.collect(IssueDetailsRefreshCollector<T>(collector, model))
    }
}
