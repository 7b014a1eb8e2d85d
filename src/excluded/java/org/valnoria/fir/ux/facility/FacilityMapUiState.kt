package org.valnoria.fir.ux.facility

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityWithGeolocation
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.fir.datasource.webservice.dto.FirMapTypeDto

/**
 * Bundles the map screen's observable state with the callbacks it triggers.
 * onFacilityMarkerClicked takes Any, so the receiver has to check the type itself. onBoundsChanged
 * may get null bounds along with a zoom.
 */
data class FacilityMapUiState(
    val facilitySearchResultsFlow: StateFlow<List<DtoSearchLocation>>,
    val selectedFacilitiesFlow: StateFlow<List<DtoFacilityWithGeolocation>>,
    val selectedFacilityFlow: StateFlow<DtoFacilityWithGeolocation?>,
    val isMultiSelectModeFlow: StateFlow<Boolean>,
    val firMapTypesFlow: StateFlow<List<FirMapTypeDto>>,
    val latLngFlow: StateFlow<LatLng>,
    val clusterFlow: StateFlow<ClusterFacility?>,
    val showSpinnerFlow: StateFlow<Boolean>,
    val onSearchClicked: () -> Unit,
    val onMapTypeClicked: (mapType: Int) -> Unit,
    val onElementSelected: (facility: DtoFacilityWithGeolocation?) -> Unit,
    val onChooseAnother: () -> Unit,
    val toggleFacilitySelection: (DtoFacilityWithGeolocation) -> Unit,
    val onBoundsChanged: (bounds: LatLngBounds?, zoom: Float) -> Unit,
    val onLocationPermissionStatusChanged: (granted: Boolean) -> Unit,
    val onFacilityMarkerClicked: (clusterFacility: Any) -> Unit
)
