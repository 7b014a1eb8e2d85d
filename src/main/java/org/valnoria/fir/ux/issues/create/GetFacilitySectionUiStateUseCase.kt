/*
 * Builds the facility section's UI state for a new request, exposing the selected facility, the
 * selected program and whether program selection is shown as flows. The facility comes from the
 * shared repository's flow, which is cast to a mutable flow and reset to null on every invoke. The
 * program lives in a local flow that is cleared each time the mapped facility flow emits to its
 * collector. Callbacks in the returned state read those current values to dial phone numbers, open
 * the map route, offer program choices and report a missing required field.
 */
package org.valnoria.fir.ux.issues.create

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.facility.FacilitySpace
import org.valnoria.fir.ux.issues.create.dialog.EmergencyContactDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.ux.facility.FacilityMapRoute
import org.valnoria.fir.ux.issues.create.section.FacilitySectionUiState
import unnamed.Navigation3Action
import org.valdaza.mobile.commons.flow.stateInDefault

class GetFacilitySectionUiStateUseCase(
    private val externalIntents: ExternalIntents,
    repository: SharedRepository,
    private val stringResource: StringResource,
) {
    /**
     * Holds the chosen program; it stays null until one is picked in the program bottom sheet, and
     * the facility mapping below resets it.
     */
    private val selectedProgramFlow = MutableStateFlow<FacilitySpace?>(null)
    @Suppress("UNCHECKED_CAST")
    private val _selectedFacilityFlow = repository.selectedFacilityFlow as MutableStateFlow<FacilityEntity?>

    // Choosing another facility clears the previously selected program
    private val selectedFacilityFlow = _selectedFacilityFlow.map {
        selectedProgramFlow.value = null
        it
    }

    operator fun invoke(
        scope: CoroutineScope,
        onMapClick: (DialogUiState) -> Unit,
        onFacilityClick: () -> Unit,
        onAccessDeniedNeedToSignIn: (BottomSheetUiState) -> Unit,
        onDismiss: (Navigation3Action) -> Unit,
    ): FacilitySectionUiState {
        // Clears any facility left from an earlier use, so each section starts empty; once
        // collected, the mapped facility flow also emits null and clears the program.
        _selectedFacilityFlow.value = null
        // A program can only be chosen for welfare pilot facilities with more than one space
        val isProgramSelectionVisibleFlow = _selectedFacilityFlow.map { facility ->
            val spaceCount = facility?.facilitySpaces?.size ?: 0
            // Example: a welfare-pilot facility with two spaces gives true, while one space, no
            // spaces or a null facility gives false.
            spaceCount > 1 && facility?.isInWelfarePilot == true
        }
            .stateInDefault(scope, false)
        return FacilitySectionUiState(
            selectedFacilityFlow.stateInDefault(scope, null),
            selectedProgramFlow,
            isProgramSelectionVisibleFlow,
            { openFacilityMap(onDismiss) },
            {
                onMapClick(
                    EmergencyContactDialogUiState(
                        { context: Context -> dialFmGroupOffice(onFacilityClick, onDismiss, context) },
                        { context: Context -> dialEmergencyNumber(onFacilityClick, onDismiss, context) },
                        onFacilityClick,
                    )
                )
            },
            { facility -> onAccessDeniedNeedToSignIn(ProgramNameBottomSheetUiState(facility?.facilitySpaces.orEmpty()) { space: FacilitySpace -> onSelectedProgram(space) }) },
            { missingRequiredFieldMessage(isProgramSelectionVisibleFlow) },
        )
    }

    private fun dialFmGroupOffice(onFacilityClick: () -> Unit, onDismiss: (Navigation3Action) -> Unit, context: Context) {
        onFacilityClick()
        // The dial request is sent only when a facility is selected and has this number; otherwise
        // only onFacilityClick runs.
        _selectedFacilityFlow.value?.fmGroupOfficePhoneNumber?.let {
            onDismiss(Navigation3Action.NavigateIntent(context, externalIntents.getPhoneCallIntent(it)))
        }
    }

    private fun dialEmergencyNumber(onFacilityClick: () -> Unit, onDismiss: (Navigation3Action) -> Unit, context: Context) {
        onFacilityClick()
        _selectedFacilityFlow.value?.emergencyPhoneNumber?.let {
            onDismiss(Navigation3Action.NavigateIntent(context, externalIntents.getPhoneCallIntent(it)))
        }
    }

    private fun missingRequiredFieldMessage(isProgramSelectionVisibleFlow: StateFlow<Boolean>): String? =
        if ((_selectedFacilityFlow.value == null) || (isProgramSelectionVisibleFlow.value && selectedProgramFlow.value == null)) {
            stringResource.getString(R.string.request_help_missing_required_field)
        } else null

    private fun onSelectedProgram(selectedProgram: FacilitySpace) {
        selectedProgramFlow.value = selectedProgram
    }

    private fun openFacilityMap(onDismiss: (Navigation3Action) -> Unit) {
        // With no facility or no structure number, the map route gets an empty list.
        val route = _selectedFacilityFlow.value?.structureNumber?.let {
            listOf(it)
        }.orEmpty()
            .let { FacilityMapRoute(it, null) }
        onDismiss(Navigation3Action.Navigate(route))
    }
}
