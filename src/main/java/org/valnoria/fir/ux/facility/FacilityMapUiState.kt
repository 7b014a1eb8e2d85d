@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package org.valnoria.fir.ux.facility

import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchResults
import org.valnoria.fir.datasource.webservice.dto.DtoClusterResults

/**
 * Bundles the map screen's observable state with the callbacks it triggers.
 * onBoundsChanged may get null bounds along with a zoom.
 */
data class FacilityMapUiState(
    val facilitySearchResultsFlow: StateFlow<FacilitySearchResults>,
    val selectedFacilitiesFlow: StateFlow<List<FacilityEntity>>,
    val selectedFacilityFlow: StateFlow<FacilityEntity?>,
    val isMultiSelectModeFlow: StateFlow<Boolean>,
    val firMapTypesFlow: StateFlow<List<SelectableItem>>,
    val searchLocationFlow: StateFlow<LatLng?>,
    val clusterFlow: StateFlow<DtoClusterResults?>,
    val showSpinnerFlow: StateFlow<Boolean>,
    val onNavigateToSearch: () -> Unit,
    val onMapTypeClicked: (mapType: FirMapType) -> Unit,
    val onElementSelected: (element: FacilitySearchElement) -> Unit,
    val onRemoveMarker: () -> Unit,
    val onToggleFacilitySelection: (FacilityEntity) -> Unit,
    val onBoundsChanged: (bounds: LatLngBounds?, zoom: Float) -> Unit,
    val onLocationPermissionStatusChange: (PermissionStatus) -> Unit,
    val onRequestLocationPermission: () -> Unit,
)
