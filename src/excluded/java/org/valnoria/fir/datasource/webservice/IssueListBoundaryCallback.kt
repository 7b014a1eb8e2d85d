/*
 * Fetches pages of issues from the remote source when the paged list reaches a boundary, saves
 * each page locally and reports the request state. An empty list starts an INITIAL request, and a
 * front or end boundary starts an AFTER request, through the PagingRequestHelper, which skips a
 * request while one of the same type is still running. Each request runs on the io context, asks
 * findIssues for the current page, saves the result, and passes any non-empty saved issues to
 * resolveFacilities. It then advances the page and records success or failure. Both request types
 * read and advance the one shared page counter. stateCompositeLiveData merges the helper's status
 * with a refresh state supplied by the caller.
 */
package org.valnoria.fir.datasource.webservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.issue.IssueQuery
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class IssueListBoundaryCallback(
    private val query: IssueQuery,
    private val issueRemoteSource: IssueRemoteSource,
    private val issueLocalSource: IssueLocalSource,
    private val cc: CoroutineContextProvider,
    private val resolveFacilities: (List<DtoIssue>) -> Unit,
    private val pageSize: Int)
    : PagedList.BoundaryCallback<IssueDetails>() {

    /**
     * Page number for the next findIssues call. It starts at 0 and grows by one only after a
     * successful response whose data is not null, even when that data is an empty list.
     */
    private var page = 0

    /**
     * Sets the next requested page to 1 rather than back to the starting value of 0.
     */
    fun refreshCalled() {
        page = 1
    }

    /**
     * Public so that callers can reach it, and stateCompositeLiveData reads its isInitialLoad
     * flag.
     */
    val helper = PagingRequestHelper(cc.default)
    /**
     * Status of the helper's requests, one of the inputs that stateCompositeLiveData watches.
     */
    private val networkState: LiveData<PagingNetworkState> = helper.createStatusLiveData()
    private val initialLoad = helper.createInitialStateChangeLiveData()

    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { pagingRequestHelperCallback ->
            GlobalScope.launch(cc.io) {
                val response = issueRemoteSource.findIssues(query, page, pageSize)
                if (response.successful) {
                    // A successful response with null data records success without advancing the
                    // page, so the next load asks for the same page again.
                    response.data?.let { issues ->
                        issueLocalSource.saveIssuePage(issues).let { dbIssues ->
                            if (dbIssues.isNotEmpty()) {
                                resolveFacilities(dbIssues)
                            }
                        }
                        page++
                    }
                    pagingRequestHelperCallback.recordSuccess()
                } else {
                    // Uses a generic exception when a failed response carries no error of its own.
                    pagingRequestHelperCallback.recordFailure(response.error ?: Exception("unknown error"))
                }
            }
        }
    }

    /**
     * Front and end boundaries both fetch the next page forward, because the page counter only
     * ever advances.
     */
    override fun onItemAtFrontLoaded(itemAtFront: IssueDetails) {
        loadAfterPages()
    }

    override fun onItemAtEndLoaded(itemAtEnd: IssueDetails) {
        loadAfterPages()
    }

    private fun loadAfterPages() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { pagingRequestHelperCallback ->
            GlobalScope.launch(cc.io) {
                val response = issueRemoteSource.findIssues(query, page, pageSize)
                if (response.successful) {
                    response.data?.let { issues ->
                        issueLocalSource.saveIssuePage(issues).let { dbIssues ->
                            if (dbIssues.isNotEmpty()) {
                                resolveFacilities(dbIssues)
                            }
                        }
                        page++
                    }
                    pagingRequestHelperCallback.recordSuccess()
                } else {
                    pagingRequestHelperCallback.recordFailure(response.error ?: Exception("unknown error"))
                }
            }
        }
    }

    /**
     * Each source recomputes the state from all current values, so the order in which sources fire
     * doesn't change the result. initialState is passed unchanged to resolveStatus.
     */
    fun stateCompositeLiveData(refreshState: LiveData<PagingNetworkState>, initialState: Boolean): LiveData<PagingCompositeState> {
        val data = MediatorLiveData<PagingCompositeState>()
        val getState = {
            PagingCompositeState.resolveStatus(helper.isInitialLoad, networkState.value, refreshState.value, initialState)
        }
        data.addSource(initialLoad) { data.value = getState() }
        data.addSource(networkState) { data.value = getState() }
        data.addSource(refreshState) { data.value = getState() }
        return data
    }
}
