package org.valnoria.fir.ux.issues.create

import org.valnoria.fir.datasource.database.facility.FacilitySpace

/**
 * Selection is passed back as a String, not a FacilitySpace.
 */
data class ProgramNameBottomSheetUiState(
    val facilitySpaces: List<FacilitySpace>,
    val onFacilitySpaceSelected: (String) -> Unit,
) : BottomSheetUiState()
