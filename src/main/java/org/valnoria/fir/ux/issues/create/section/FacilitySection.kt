/*
 * Renders the facility part of the issue-creation form from a FacilitySectionUiState by collecting
 * its three StateFlows and forwarding clicks to its callbacks. The facility field is always shown.
 * The program field appears only while the flag flow emits true. A disclaimer box and an
 * emergency-contact button follow, and both change with whether a facility is selected. The
 * composable keeps no selection of its own, so every change has to come through the state's flows.
 */
package org.valnoria.fir.ux.issues.create.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.ClickableTextField
import org.valnoria.fir.ui.compose.widgets.Header

@Composable
fun FacilitySection(
    state: FacilitySectionUiState,
) {
    // Collection pauses while the host lifecycle is below STARTED, and the fields keep their last
    // value until it resumes.
    val selectedFacility by state.selectedFacilityFlow.collectAsStateWithLifecycle()
    val selectedProgram by state.selectedProgramFlow.collectAsStateWithLifecycle()
    val showProgramNameField by state.showProgramNameFieldFlow.collectAsStateWithLifecycle()

    // A null selection becomes an empty string, so the field shows blank rather than the text
    // "null".
    val facilityName = selectedFacility?.name ?: ""
    val spaceName = selectedProgram?.spaceName ?: ""
    // Once a facility is chosen, the label switches from the selection prompt to the plain
    // facility heading.
    val label = if (selectedFacility != null) stringResource(R.string.facility) else stringResource(R.string.select_facility)
    val colorScheme = MaterialTheme.colorScheme

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Header(title = stringResource(R.string.facility))
        ClickableTextField(
            value = facilityName,
            modifier = Modifier.padding(vertical = 8.dp),
            label = label,
            onClick = state.onSelectFacilityClicked,
        )
        if (showProgramNameField) {
            ClickableTextField(
                value = spaceName,
                modifier = Modifier.padding(vertical = 8.dp),
                label = stringResource(R.string.facility_select_program),
                onClick = { state.onProgramNameFieldClicked(selectedFacility) },
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .background(
                    color = colorScheme.secondaryContainer,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.building_emergency_disclaimer),
                modifier = Modifier.padding(8.dp),
                color = when (selectedFacility != null) {
                    true -> colorScheme.error
                    false -> colorScheme.onBackground
                }
            )
        }
        Button(
            onClick = { state.showEmergencyContactInformation() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            enabled = selectedFacility != null,
        ) {
            Text(stringResource(R.string.emergency_contact_information))
        }
    }
}
