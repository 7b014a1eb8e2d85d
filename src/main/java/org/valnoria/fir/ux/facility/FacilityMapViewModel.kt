/*
 * Backs a facility map screen, with a search location at its centre that is shared with other
 * screens through SharedRepository. Each time that location changes, the nearby facility query and
 * the recently used facility query are run again and merged into one result list. Map bounds
 * reports become cluster requests, whose responses drive a cluster state and a loading spinner.
 * Selection has two modes: single mode sets one shared facility and leaves the screen, and multi
 * mode toggles entries in a shared list. The screen sees all flows and callbacks only through
 * uiState.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package org.valnoria.fir.ux.facility

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.R
import org.valnoria.fir.datasource.FetcherStatus
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchResults
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoClusterArea
import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest
import org.valnoria.fir.datasource.webservice.dto.DtoClusterResults
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute
import org.valnoria.fir.ux.facility.facilitysearch.toLatLng
import org.valnoria.fir.util.ext.getLocation
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault
import org.valnoria.mobile.ui.ext.toastLong

class FacilityMapViewModel(
    private val application: Application,
    private val facilityRepository: FacilityRepository,
    private val sharedRepository: SharedRepository,
    private val route: FacilityMapRoute,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * A null flag from the route means single-select mode.
     */
    private val isMultiSelectMode = route.isMultiSelectMode ?: false

    /**
     * The cast needs the repository to expose a real MutableStateFlow, or construction fails. The
     * generic argument is not checked at runtime. Writes here are seen by every other reader of
     * the shared flow.
     */
    @Suppress("UNCHECKED_CAST")
    private val searchLocationFlow = sharedRepository.searchLocationFlow as MutableStateFlow<LatLng?>
    @Suppress("UNCHECKED_CAST")
    private val selectedFacilityFlow = sharedRepository.selectedFacilityFlow as MutableStateFlow<FacilityEntity?>
    @Suppress("UNCHECKED_CAST")
    private val selectedFacilitiesFlow = sharedRepository.selectedFacilitiesFlow as MutableStateFlow<List<FacilityEntity>>

    /**
     * Starts as null, so the first Granted report after launch counts as a change and fetches the
     * location again, even though init already fetched it once.
     */
    private val lastPermissionStatus = AtomicReference<PermissionStatus?>(null)

    private val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    private val showSpinnerFlow = MutableStateFlow(false)

    /**
     * Holds one item per FirMapType entry, and only NORMAL starts as selected.
     */
    private val firMapTypesFlow = MutableStateFlow(FirMapType.entries.map { mapType ->
        SelectableItem(item = mapType, selected = mapType == FirMapType.NORMAL)
    })

    private val userFacilitiesFlow = searchLocationFlow.flatMapLatest {
        // The location value is ignored. flatMapLatest only restarts the recently used query
        // whenever the location emits.
        facilityRepository.recentlyUsedFacilitiesFlow()
    }

    /**
     * Before any location is known, null latitude and longitude are passed to the query. In the
     * map step, anything but a Success carrying a List, such as loading or an error, becomes an
     * empty list, so no nearby rows are shown.
     */
    private val nearbyFacilitiesFlow = searchLocationFlow.flatMapLatest { firLatLng ->
        facilityRepository.findNearbyFacilitiesFlow(
            latitude = firLatLng?.latitude,
            longitude = firLatLng?.longitude,
        )
    }
        .flowOn(Dispatchers.IO)
        .map { fetcherStatus -> (fetcherStatus as? FetcherStatus.Success<*>)?.data as? List<*> ?: emptyList<Any>() }

    // Nearby facilities are listed ahead of the recently used ones
    private val facilitySearchResultsFlow = combine(
        userFacilitiesFlow, nearbyFacilitiesFlow,
    ) { userFacilities, nearbyFacilities ->
        FacilitySearchResults((nearbyFacilities + userFacilities).filterIsInstance<FacilitySearchElement>())
    }.stateInDefault(viewModelScope, FacilitySearchResults(emptyList()))

    /**
     * Stays null until the map first reports bounds, and filterNotNull keeps clusterFlow idle
     * until then.
     */
    private val dtoClusterRequestFlow = MutableStateFlow<DtoClusterRequest?>(null)

    private val clusterFlow = dtoClusterRequestFlow
        .filterNotNull()
        .flatMapLatest { dtoClusterRequest ->
            showSpinnerFlow.value = true
            // flatMapLatest drops the previous request's flow when new bounds arrive, so only the
            // latest viewport's response reaches the state. The spinner is switched on just before
            // each request starts.
            facilityRepository.findClusterFlow(dtoClusterRequest)
        }
        .flowOn(Dispatchers.IO)
        .onEach { asyncResponse ->
            if (asyncResponse is AsyncResponse.Success && asyncResponse.data == null) {
                // A Success with null data shows a toast and then becomes an empty
                // DtoClusterResults in the next step.
                application.toastLong(application.getText(R.string.no_facilities_found))
            }

            // The spinner stays on only for Loading. Success and every other response clear it.
            showSpinnerFlow.value = asyncResponse is AsyncResponse.Loading
        }
        .map { asyncResponse -> (asyncResponse as? AsyncResponse.Success)?.data as? DtoClusterResults ?: DtoClusterResults() }
        .stateInDefault(viewModelScope, DtoClusterResults())

    init {
        // Clears any earlier single selection whenever this ViewModel is created. Because the flow
        // is shared, other screens see the cleared value too.
        selectedFacilityFlow.value = null

        viewModelScope.launch {
            updateLocation()
        }
    }

    private suspend fun updateLocation() {
        // When no location is returned, the current search location is kept unchanged.
        fusedLocationProviderClient.getLocation(application, Priority.PRIORITY_BALANCED_POWER_ACCURACY)?.let { location ->
            searchLocationFlow.value = LatLng(location.latitude, location.longitude)
        }
    }

    private fun onBoundsChanged(latLngBounds: LatLngBounds?, zoom: Float) {
        if (latLngBounds == null) return
        // The zoom is truncated, not rounded, so 12.7 becomes 12.
        dtoClusterRequestFlow.value = DtoClusterRequest(
            area = DtoClusterArea(
                swLatitude = latLngBounds.southwest.latitude,
                swLongitude = latLngBounds.southwest.longitude,
                neLatitude = latLngBounds.northeast.latitude,
                neLongitude = latLngBounds.northeast.longitude,
            ),
            zoom = zoom.toInt(),
        )
    }

    private fun onElementSelected(facilitySearchElement: FacilitySearchElement) {
        when (facilitySearchElement) {
            is FacilityEntity -> {
                // Picking a facility both selects it and recentres the search. If it has no
                // coordinates, the location becomes null and the nearby query runs with null
                // coordinates.
                selectedFacilityFlow.value = facilitySearchElement
                searchLocationFlow.value = facilitySearchElement.getCoordinates()?.toLatLng()
            }

            is DtoSearchLocation -> {
                // A plain location only moves the search and leaves the current selection as it
                // is.
                searchLocationFlow.value = facilitySearchElement.coordinates?.toLatLng()
            }

            else -> Unit
        }
    }

    // Refreshes the location only when the status newly becomes granted
    private fun onLocationPermissionStatusChanged(permissionStatus: PermissionStatus) {
        // getAndSet records the new status and returns the old one in one step. Denied followed by
        // Granted fetches the location; Granted followed by Granted does nothing.
        if (lastPermissionStatus.getAndSet(permissionStatus) != permissionStatus && permissionStatus == PermissionStatus.Granted) {
            viewModelScope.launch {
                updateLocation()
            }
        }
    }

    private fun onMapTypeClicked(mapType: FirMapType) {
        // The list is rebuilt instead of flipping single flags, so exactly one map type stays
        // selected.
        firMapTypesFlow.update {
            FirMapType.entries.map { element ->
                SelectableItem(item = element, selected = element == mapType)
            }
        }
    }

    private fun toggleFacilitySelection(facility: FacilityEntity) {
        if (isMultiSelectMode) {
            selectedFacilitiesFlow.update { facilities ->
                facilities.toMutableList().also {
                    // Facilities are matched by structureNumber, not by object equality. For
                    // example, with [A(1)], toggling another instance with structureNumber 1 gives
                    // [], and toggling B(2) gives [A(1), B(2)].
                    val existing = it.find { selectedFacility -> selectedFacility.structureNumber == facility.structureNumber }

                    if (existing != null) {
                        it.remove(existing)
                    } else {
                        it.add(facility)
                    }
                }
            }
        } else {
            // In single mode the choice is returned to the earlier screen through the shared flow,
            // and then this screen is popped.
            selectedFacilityFlow.value = facility

            popBackStack()
        }
    }

    /**
     * Properties initialise in declaration order, so this must stay below every flow it
     * references; moving it up would pass uninitialised values. isMultiSelectModeFlow is a fixed
     * flow built from the route flag. onRemoveMarker clears only the single selection.
     */
    val uiState = FacilityMapUiState(
        facilitySearchResultsFlow = facilitySearchResultsFlow,
        selectedFacilitiesFlow = selectedFacilitiesFlow,
        selectedFacilityFlow = selectedFacilityFlow,
        isMultiSelectModeFlow = MutableStateFlow(isMultiSelectMode),
        firMapTypesFlow = firMapTypesFlow,
        searchLocationFlow = searchLocationFlow,
        clusterFlow = clusterFlow,
        showSpinnerFlow = showSpinnerFlow,
        onNavigateToSearch = { navigate(FacilitySearchRoute) },
        onMapTypeClicked = { onMapTypeClicked(it) },
        onElementSelected = { onElementSelected(it) },
        onRemoveMarker = { selectedFacilityFlow.value = null },
        onToggleFacilitySelection = { toggleFacilitySelection(it) },
        onBoundsChanged = { latLngBounds, zoom -> onBoundsChanged(latLngBounds, zoom) },
        onLocationPermissionStatusChange = { onLocationPermissionStatusChanged(it) },
        onRequestLocationPermission = { },
    )

}
