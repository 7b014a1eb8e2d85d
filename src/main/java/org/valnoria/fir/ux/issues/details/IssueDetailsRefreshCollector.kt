/*
 * Unwraps each AsyncResponse from the issue-details source for the screen, setting the model's
 * isRefreshingFlow before forwarding a value downstream.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.webservice.AsyncResponse

// Updates the refreshing state and forwards the cached (while loading) or loaded issue details
private class IssueDetailsRefreshCollector<T>(val collector: FlowCollector<IssueDetails?>, val model: IssueDetailsViewModel) :
    FlowCollector<AsyncResponse<T>> {

    override suspend fun emit(asyncResponse: AsyncResponse<T>) {
        val isLoading = asyncResponse is AsyncResponse.Loading
        // The flag is set before the matching emit, so observers see it change first; any response
        // other than Loading clears it.
        model.isRefreshingFlow.value = isLoading
        // Loading maps to cachedData, Success to data, and every other response to null, so an
        // error emits null while refreshing turns false.
        val data = if (asyncResponse is AsyncResponse.Loading) {
            asyncResponse.cachedData
        } else {
            if (asyncResponse is AsyncResponse.Success) {
                asyncResponse.data
            } else {
                null
            }
        } as IssueDetails?

        if (data != null) {
            collector.emit(data)
        } else {
            collector.emit(null)
        }
    }
}
