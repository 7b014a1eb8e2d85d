/*
 * Bundles what the contact screen observes (visibility flags, facility text and refresh state)
 * with the actions it calls back into.
 */
package org.valnoria.fir.ux.contactus

import android.content.Context
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow

/**
 * Marked stable so Compose can treat an instance as unchanged between recompositions. Changing
 * values arrive through the flows, not by replacing fields.
 */
@Stable
data class ContactUsUiState(
    val showSupportOptionsFlow: StateFlow<Boolean>,
    val showCustomerSupportOptionsFlow: StateFlow<Boolean>,
    val showEmergencyContactOptionsFlow: StateFlow<Boolean>,
    val showFacilityInfoFlow: StateFlow<Boolean>,
    val facilityNameFlow: StateFlow<String>,
    val facilityLocalNameFlow: StateFlow<String>,
    val facilityAddressFlow: StateFlow<String>,
    val isRefreshingFlow: StateFlow<Boolean>,

    val onSwipeRefresh: () -> Unit,
    val onCustomerSupportEmailClicked: (Context) -> Unit,
    val onCustomerSupportPhoneClicked: (Context) -> Unit,
    val onBuildingEmergenciesPhoneClicked: (Context) -> Unit,
)
