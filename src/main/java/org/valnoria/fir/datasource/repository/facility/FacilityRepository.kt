/*
 * Looks up facilities from a remote source and keeps a local facility store in step with it.
 * Search-style methods return cold flows that first emit a loading or running status and then emit
 * results built from the remote response, with header elements placed before each section. Lookup
 * methods launch a remote fetch on applicationScope that saves into the local source, and they
 * return the local flow at once without waiting for that fetch. Cleanup deletes every cached
 * facility that is not referenced by an issue, a user facility or a recent facility.
 */
package org.valnoria.fir.datasource.repository.facility

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.fir.R
import org.valnoria.fir.datasource.FetcherStatus
import org.valnoria.fir.datasource.data.FacilityContact
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.utils.isCacheStale
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchHeader
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchResults
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest
import org.valnoria.fir.datasource.webservice.dto.DtoCoordinates
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityQuery
import org.valnoria.fir.datasource.webservice.dto.DtoFacilitySearch
import org.valnoria.fir.datasource.webservice.dto.DtoNearbySearch

class FacilityRepository(
    private val applicationScope: CoroutineScope,
    internal val facilityRemoteSource: FacilityRemoteSource,
    internal val facilityLocalSource: FacilityLocalSource,
    internal val issueLocalSource: IssueLocalSource
) {

    /**
     * Returns true only when the remote call succeeds and the response converts to a non-null
     * facility that is then upserted; a failed call or a null conversion both return false.
     */
    suspend fun cacheFacilityForIssue(issueId: Long): Boolean = withContext(Dispatchers.IO) {
        when (val apiResponse = facilityRemoteSource.getFacility(issueId)) {
            is ApiResponse.Success -> {
                return@withContext apiResponse.data.toFacility()?.let { facility ->
                    facilityLocalSource.upsert(facility)
                    true
                } ?: false
            }
            else -> {
                return@withContext false
            }
        }
    }

    /**
     * Each collection emits Loading and then one result. The default timestamp is taken when this
     * method is called, not when the flow is collected.
     */
    fun findFacilitiesFlow(query: String, timeStamp: Long = Instant.now().epochSecond): Flow<AsyncResponse<FacilitySearchResults?>> {
        return flow {
            emit(AsyncResponse.Loading(null))
            val apiResponse = facilityRemoteSource.facilitiesSearch(DtoFacilityQuery(timeStamp, query))
            if (apiResponse is ApiResponse.Success<DtoFacilitySearch>) {
                val result = apiResponse.data
                val facilities = result.structures ?: emptyList()
                val addresses = result.locations ?: emptyList()
                // The result is ordered as facilities header, converted facilities, addresses
                // header, then addresses. Facilities whose conversion returns null are dropped,
                // and both headers are present even when their sections are empty.
                val facilitySearchResults = FacilitySearchResults(
                    listOf(FacilitySearchHeader(R.string.map_header_facilities)) + facilities.mapNotNull { it.toFacility() } +
                            FacilitySearchHeader(R.string.map_header_addresses) +
                            addresses
                )
                emit(AsyncResponse.Success(facilitySearchResults))
            }
            if (apiResponse is ApiResponse.Failure) {
                // A failure is still emitted as Success, carrying recently used facilities instead
                // of search hits; the list is empty when there are no recents.
                emit(AsyncResponse.Success(FacilitySearchResults(recentlyUsedFacilities())))
            }
        }
    }

    /**
     * The recent header is added only when there is at least one recent facility, so an empty
     * result stays an empty list with no lone header.
     */
    private suspend fun recentlyUsedFacilities(): List<FacilitySearchElement> = facilityLocalSource.findRecentFacilities().let {
        if (it.isNotEmpty()) listOf(FacilitySearchHeader(R.string.map_header_recent)) + it else it
    }

    fun cleanupFacilityCache() {
        // Runs on applicationScope, so the cleanup continues after the caller returns. The set
        // removes duplicates, so a structure referenced by several sources is passed only once.
        applicationScope.launch(Dispatchers.IO) {
            val mutableSet: MutableSet<String> = HashSet()
            // get structures from issues to not cleanup
            mutableSet.addAll(issueLocalSource.findAllIssueStructures())
            // get user facilities to not cleanup
            mutableSet.addAll(facilityLocalSource.findUserFacilities().map { it.structureNumber })
            // get recently used facilities to not cleanup
            mutableSet.addAll(facilityLocalSource.findRecentFacilities().map { it.structureNumber })
            // delete all not-needed facilities
            facilityLocalSource.deleteUnNeededFacilities(mutableSet.toList())
        }
    }

    /**
     * Emits Loading and then the cluster data only on success; on failure the flow completes after
     * Loading with no further value.
     */
    fun findClusterFlow(request: DtoClusterRequest): Flow<AsyncResponse<*>> {
        return flow {
            emit(AsyncResponse.Loading<Any>(null))

            val apiResponse = facilityRemoteSource.getFacilityCluster(request)
            if (apiResponse is ApiResponse.Success) {
                val result = apiResponse.data
                emit(AsyncResponse.Success(result))
            }
        }
    }

    fun findNearbyFacilitiesFlow(latitude: Double?, longitude: Double?): Flow<FetcherStatus> {
        return flow {
            emit(FetcherStatus.Running.INSTANCE)
            // With either coordinate missing, the network is skipped and an empty success list
            // with no header is emitted.
            if (latitude == null || longitude == null) {
                emit(FetcherStatus.Success(emptyList<Any>()))
                return@flow
            }

            val apiResponse = facilityRemoteSource.postFacilitiesNearby(DtoNearbySearch(DtoCoordinates(latitude, longitude)))
            if (apiResponse is ApiResponse.Success) {
                val results = apiResponse.data
                // On success the nearby header comes first, even when no result converts to a
                // facility.
                emit(
                    FetcherStatus.Success(
                        listOf(FacilitySearchHeader(R.string.map_header_nearby_facilities)) +
                            results.mapNotNull { nearbyResult ->
                                nearbyResult.toFacility()
                            }
                    )
                )
            }
            // A failure is emitted as an empty Success, matching the missing-coordinate case.
            if (apiResponse is ApiResponse.Failure) {
                emit(FetcherStatus.Success(emptyList<Any>()))
            }
        }
    }

    /**
     * Starts a background fetch for the given structures and returns the local flow immediately.
     * Fetched data is saved only on success; on failure nothing is written.
     */
    fun getFacilities(structureNumbers: List<String>): Flow<List<FacilityEntity>> {
        applicationScope.launch {
            val apiResponse = facilityRemoteSource.postStructures(structureNumbers)
            if (apiResponse is ApiResponse.Success) {
                facilityLocalSource.saveUserFacilities(apiResponse.data)
            }
        }
        return facilityLocalSource.facilitiesFlow(structureNumbers)
    }

    fun getFacilityContactInfoFlow(structureNumber: String, forceRefresh: Boolean): Flow<FacilityContact?> {
        applicationScope.launch {
            val facility = facilityLocalSource.findFacility(structureNumber)
            // The network is skipped only when a local row exists, its cached time is not stale by
            // isCacheStale, and no refresh is forced. For example, forceRefresh set to true always
            // fetches.
            val cacheCurrent = facility != null && !(isCacheStale(facility.cached) || forceRefresh)
            if (cacheCurrent) {
                return@launch
            }

            val apiResponse = facilityRemoteSource.postStructures(listOf(structureNumber))
            if (apiResponse is ApiResponse.Success) {
                facilityLocalSource.saveUserFacilities(apiResponse.data)
            }
        }

        return facilityLocalSource.getFacilityContactFlow(structureNumber)
    }

    /**
     * Emits twice: first the locally stored recents with their header, then the facilities for the
     * same structure numbers read from getFacilities. The call to first() does not wait for the
     * refresh that getFacilities launches.
     */
    fun recentlyUsedFacilitiesFlow(): Flow<List<Any>> {
        return flow {
            val favoriteFacilities = recentlyUsedFacilities()
            emit(favoriteFacilities)
            // Only FacilityEntity items are kept, which drops the header element.
            val structuresNumbers = favoriteFacilities.filterIsInstance<FacilityEntity>().map { it.structureNumber }
            val recentFacilities = getFacilities(structuresNumbers).first().let { results ->
                if (results.isNotEmpty()) listOf(FacilitySearchHeader(R.string.map_header_recent)) + results else results
            }
            emit(recentFacilities)
        }
    }

    /**
     * On success returns whatever saveUserFacilities reports; any other response returns false
     * without touching the local store.
     */
    suspend fun syncFacilities(): Boolean {
        val apiResponse = facilityRemoteSource.getFacilities()
        return when (apiResponse) {
            is ApiResponse.Success -> {
                facilityLocalSource.saveUserFacilities(apiResponse.data)
            }
            else -> {
                false
            }
        }
    }
}
