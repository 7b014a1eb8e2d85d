package org.valnoria.fir.ux.issues.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.webservice.PagingCompositeState

/**
 * Data class that is necessary for a UI to show a listing and interact with the rest of the system
 */
data class IssueListing(
        val pagedList: LiveData<PagedList<IssueDetails>>,
        val loadingState: LiveData<PagingCompositeState>,
        val refresh: () -> Unit,
        val retry: () -> Unit
)
