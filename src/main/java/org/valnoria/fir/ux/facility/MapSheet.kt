package org.valnoria.fir.ux.facility

import androidx.compose.runtime.Composable
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchResults
import org.valnoria.fir.ux.facility.bottomsheet.FacilityRelevantRecentContent
import org.valnoria.fir.ux.facility.bottomsheet.FacilitySelectedContent

/**
 * The map's bottom sheet: the selected facility when there is one, else the nearby and recently
 * used facilities.
 */
@Composable
fun MapSheet(
    state: FacilityMapUiState,
    selectedFacility: FacilityEntity?,
    selectedFacilities: List<FacilityEntity>,
    facilitySearchResults: FacilitySearchResults,
) {
    if (selectedFacility != null) {
        FacilitySelectedContent(
            entity = selectedFacility,
            list = selectedFacilities,
            onClick = { state.onElementSelected(selectedFacility) },
            onFacilitySelected = state.onToggleFacilitySelection,
        )
    } else {
        FacilityRelevantRecentContent(
            list = facilitySearchResults.results,
            onElementSelected = state.onElementSelected,
        )
    }
}
