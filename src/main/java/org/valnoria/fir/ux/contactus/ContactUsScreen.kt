/*
 * Builds the Contact Us screen. ContactUsScreen takes the view model's uiState and passes it to
 * ContactUsContent, with back mapped to navigator.pop and the model and navigator also handed to
 * HandleNavigation3. ContactUsContent collects several StateFlows from the state, and their values
 * decide which sections appear: a support section with customer support and building emergency
 * rows, and a facility information block. Button taps call the state's callbacks with the current
 * Context. Pull-to-refresh calls state.onSwipeRefresh, and isRefreshingFlow drives the refresh
 * indicator.
 */
package org.valnoria.fir.ux.contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

/**
 * Draws everything from the given state. onBack defaults to a no-op, so the content can be shown
 * without navigation.
 */
@Composable
fun ContactUsContent(
    state: ContactUsUiState,
    onBack: () -> Unit = {},
) {
    // Read during composition because the click lambdas below run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Each value starts from the flow's current value and recomposes when it changes. Collection
    // pauses while the lifecycle is below STARTED.
    val showSupportOptions by state.showSupportOptionsFlow.collectAsStateWithLifecycle()
    val showCustomerSupportOptions by state.showCustomerSupportOptionsFlow.collectAsStateWithLifecycle()
    val showEmergencyContactOptions by state.showEmergencyContactOptionsFlow.collectAsStateWithLifecycle()
    val showFacilityInfo by state.showFacilityInfoFlow.collectAsStateWithLifecycle()
    val facilityName by state.facilityNameFlow.collectAsStateWithLifecycle()
    val facilityLocalName by state.facilityLocalNameFlow.collectAsStateWithLifecycle()
    val facilityAddress by state.facilityAddressFlow.collectAsStateWithLifecycle()

    AppScaffold(
        title = stringResource(R.string.contact_us),
        onBack = onBack,
    ) { contentPadding ->
        RefreshBox(
            flow = state.isRefreshingFlow,
            onRefresh = state.onSwipeRefresh,
            modifier = Modifier.padding(contentPadding)
        ) {
            // The column scrolls inside RefreshBox, so long content stays reachable under the
            // scaffold's padding.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Outer gate for the whole support section. If it is false, neither row shows
                // whatever the inner flags say. If it is true but both inner flags are false, only
                // the header appears. For example, outer true, customer false and emergency true
                // gives the header plus the emergency row.
                if (showSupportOptions) {
                    Header(title = stringResource(R.string.available_support))

                    if (showCustomerSupportOptions) {
                        // The phone button is the trailing content and the email button the
                        // extra trailing one.
                        ContactListItem(
                            title = stringResource(R.string.customer_support),
                            phone = stringResource(R.string.business_hours),
                            trailingContent = {
                                IconButton(
                                    onClick = { state.onCustomerSupportPhoneClicked(context) },
                                    content = {
                                        PhoneIcon()
                                    }
                                )
                            },
                            extraTrailingContent = {
                                IconButton(
                                    onClick = { state.onCustomerSupportEmailClicked(context) },
                                    content = {
                                        EmailIcon()
                                    }
                                )
                            }
                        )
                    }

                    // This row has a single phone button and no extra trailing content.
                    if (showEmergencyContactOptions) {
                        ContactListItem(
                            title = stringResource(R.string.building_emergencies),
                            phone = stringResource(R.string.building_emergency_contact),
                            trailingContent = {
                                IconButton(
                                    onClick = { state.onBuildingEmergenciesPhoneClicked(context) },
                                    content = {
                                        PhoneIcon()
                                    }
                                )
                            },
                        )
                    }
                }

                // Independent of the support flags, so this block can show with or without the
                // support section.
                if (showFacilityInfo) {
                    Header(title = stringResource(R.string.your_facility_information))


                    // The three lines show the collected strings as they are, with no check on
                    // their content.
                    Text(text = facilityName)
                    Text(text = facilityLocalName, style = MaterialTheme.typography.bodyMedium)
                    Text(text = facilityAddress, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

@Composable
fun ContactUsScreen(
    navigator: DefaultNavigator,
    model: ContactUsViewModel,
) {
    // Read on each composition of the screen.
    val uiState = model.uiState
    ContactUsContent(
        state = uiState,
        onBack = { navigator.pop(null) },
    )

    // Receives the same model and navigator, placed after the content in this composable.
    HandleNavigation3(model, navigator)
}

/**
 * contentDescription is null, and the enclosing IconButtons add no label of their own.
 */
@Composable
private fun PhoneIcon() {
    Icon(imageVector = Icons.Default.Phone, contentDescription = null)
}

@Composable
private fun EmailIcon() {
    Icon(imageVector = Icons.Default.Email, contentDescription = null)
}
