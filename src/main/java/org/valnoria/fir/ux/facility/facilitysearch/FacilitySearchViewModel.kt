/*
 * Drives a facility search screen. Typed text is echoed at once into searchTextFlow, then copied
 * into queryTextFlow after a 500 ms pause, and that copy feeds the repository search.
 * transformLatest drops an in-flight search when a newer query arrives. Loading responses raise
 * the refreshing flag and any other response lowers it. Picking a result writes it into the shared
 * repository and pops the back stack.
 */
package org.valnoria.fir.ux.facility.facilitysearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchResults
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault

/**
 * Maps a web-service coordinate to a Maps LatLng with the same latitude and longitude.
 */
internal fun org.valnoria.fir.datasource.webservice.dto.DtoCoordinate.toLatLng() = com.google.android.gms.maps.model.LatLng(latitude, longitude)

class FacilitySearchViewModel(
    val facilityRepository: FacilityRepository,
    private val sharedRepository: SharedRepository,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    // Pending debounce coroutine, replaced on every keystroke so only the latest one can reach
    // queryTextFlow.
    private var job: Job? = null

    private val searchTextFlow = MutableStateFlow("")
    val queryTextFlow = MutableStateFlow("")
    val isRefreshingFlow = MutableStateFlow(false)

    // Loading, failed or non-matching responses all become an empty list, so earlier results are
    // cleared while a new search loads.
    private val facilitySearchResultFlow: StateFlow<List<FacilitySearchElement>> = queryTextFlow
        .transformLatest { query ->
            emitAll(facilityRepository.findFacilitiesFlow(query))
        }
        .onEach {
            if (it is AsyncResponse.Loading) {
                isRefreshingFlow.value = true
            } else {
                // Every non-Loading response, failures included, clears the flag, but only after
                // 100 ms.
                delay(100)
                isRefreshingFlow.value = false
            }
        }
        .map {
            (it as? AsyncResponse.Success)?.data as FacilitySearchResults?
                ?: FacilitySearchResults(emptyList())
        }
        .map { it.results }
        .stateInDefault(viewModelScope, emptyList())

    val uiState = FacilitySearchUiState(
        searchTextFlow = searchTextFlow,
        isRefreshingFlow = isRefreshingFlow,
        facilitySearchResultFlow = facilitySearchResultFlow,
        onSearchTextChanged = ::onSearchTextChanged,
        onSelected = ::onSelected,
    )

    private fun onSearchTextChanged(it: String) {
        searchTextFlow.value = it
        // Typing "a" then "ab" within 500 ms cancels the first job, so the query becomes "ab" and
        // never "a".
        job?.cancel()
        job = viewModelScope.launch {
            // debounce: only update the query after a pause in typing
            delay(500)
            queryTextFlow.value = it
        }
    }

    private fun onSelected(facilitySearchElement: FacilitySearchElement) {
        when (facilitySearchElement) {
            is FacilityEntity -> {
                sharedRepository.selectedFacilityFlow.value = facilitySearchElement
                // A facility without coordinates leaves searchLocationFlow null.
                sharedRepository.searchLocationFlow.value = facilitySearchElement.getCoordinates()?.toLatLng()
                popBackStack()
            }
            is DtoSearchLocation -> {
                // A plain location clears any earlier selected facility, so only its coordinates
                // are kept.
                sharedRepository.selectedFacilityFlow.value = null
                sharedRepository.searchLocationFlow.value = facilitySearchElement.coordinates?.toLatLng()
                popBackStack()
            }
        }
    }
}
