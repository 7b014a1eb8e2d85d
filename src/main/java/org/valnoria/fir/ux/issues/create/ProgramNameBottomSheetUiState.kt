/*
 * Bottom sheet state that lists facility spaces and reports the chosen one through a callback.
 */
package org.valnoria.fir.ux.issues.create

import org.valnoria.fir.datasource.database.facility.FacilitySpace

data class ProgramNameBottomSheetUiState(
    val facilitySpaces: List<FacilitySpace>,
    val onFacilitySpaceSelected: (FacilitySpace) -> Unit,
) : BottomSheetUiState()
