/*
 * Passes facility requests straight to FirService: search queries, fetches by structure numbers or
 * by issue, area cluster search, nearby search and structure posting. It keeps no state, and each
 * method returns whatever the matching service call returns, so errors and response types come
 * from FirService.
 */
package org.valnoria.fir.datasource.repository.facility

import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityQuery
import org.valnoria.fir.datasource.webservice.dto.DtoNearbySearch
import org.valnoria.fir.datasource.webservice.service.FirService

class FacilityRemoteSource(
    private val firService: FirService,
) {

    suspend fun facilitiesSearch(facilityQuery: DtoFacilityQuery) =
        firService.postFacilitiesSearch(facilityQuery)

    /**
     * When no list is given, null is passed through to the service unchanged.
     */
    suspend fun getFacilities(structureNumbers: List<String>? = null) =
        firService.getFacilities(structureNumbers)

    /**
     * The id is the issue's (a Long), not a structure number: this asks for that issue's facility.
     */
    suspend fun getFacility(issueId: Long) =
        firService.getFacility(issueId)

    suspend fun getFacilityCluster(clusterRequest: DtoClusterRequest) =
        firService.postSearchArea(clusterRequest)

    suspend fun postFacilitiesNearby(search: DtoNearbySearch) =
        firService.postFacilitiesNearby(search)

    suspend fun postStructures(structureNumbers: List<String>) =
        firService.postStructures(structureNumbers)
}
