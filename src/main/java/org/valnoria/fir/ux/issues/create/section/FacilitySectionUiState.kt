/*
 * Bundles the facility section's observable inputs with its event callbacks. Every field defaults
 * to an empty flow or a no-op, so a bare instance renders a blank, inert section.
 */
package org.valnoria.fir.ux.issues.create.section

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.facility.FacilitySpace

/**
 * The default flows are fresh and owned by no caller, so a screen must pass its own flows to drive
 * the section.
 */
data class FacilitySectionUiState(
    val selectedFacilityFlow: StateFlow<FacilityEntity?> = MutableStateFlow(null),
    val selectedProgramFlow: StateFlow<FacilitySpace?> = MutableStateFlow(null),
    val showProgramNameFieldFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val onSelectFacilityClicked: () -> Unit = {},
    val showEmergencyContactInformation: () -> Unit = {},
    val onProgramNameFieldClicked: (selectedFacility: FacilityEntity?) -> Unit = {},
    val getErrorMessage: () -> String? = { null },
)
