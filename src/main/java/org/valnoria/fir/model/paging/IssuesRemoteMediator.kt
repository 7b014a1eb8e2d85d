package org.valnoria.fir.model.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.fir.datasource.database.issue.IssuePagingRecord
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueFilter
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.webservice.service.FirService

/**
 * Loads the issue search page by page (numbered from 1) into the database that the list pages
 * from. A refresh replaces the stored issues, but keeps those that the issue sync has not sent yet;
 * an empty page ends the paging.
 */
@OptIn(ExperimentalPagingApi::class)
internal class IssuesRemoteMediator(
    private val facilityRepository: FacilityRepository,
    private val firService: FirService,
    private val dispatcher: CoroutineDispatcher,
    private val filter: IssueFilter,
    private val issueLocalSource: IssueLocalSource,
) : RemoteMediator<Int, IssuePagingRecord>() {

    private var nextPage = FIRST_PAGE

    override suspend fun load(loadType: LoadType, state: PagingState<Int, IssuePagingRecord>): MediatorResult =
        withContext(dispatcher) {
            val page = when (loadType) {
                LoadType.REFRESH -> FIRST_PAGE
                LoadType.PREPEND -> return@withContext MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> nextPage
            }
            when (val response = firService.postIssues(filter.toDtoIssueQuery(page))) {
                is ApiResponse.Success -> {
                    val issues = response.data.items.orEmpty()
                    val refresh = loadType == LoadType.REFRESH
                    val unsent = if (refresh) issueLocalSource.findUnsyncedIssueIds().mapNotNull { issueLocalSource.getIssue(it) } else emptyList()
                    issueLocalSource.saveIssues(issues, isFullSync = refresh)
                    unsent.forEach { issueLocalSource.updateUnsyncedIssue(it) }
                    // The list shows each issue's facility names, so their facilities are cached too.
                    issues.mapNotNull { it.structureNumber }.distinct().takeIf { it.isNotEmpty() }
                        ?.let { facilityRepository.getFacilities(it) }
                    nextPage = page + 1
                    MediatorResult.Success(endOfPaginationReached = issues.isEmpty())
                }
                is ApiResponse.Failure -> MediatorResult.Error(Exception(response.message()))
            }
        }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
