package org.valnoria.fir.ux.contactus

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.valdaza.mobile.commons.flow.stateInDefault
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.datasource.data.FacilityContact
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import unnamed.Navigation3Action

/**
 * Contacts of the route's facility: the FM group office (phone, e-mail) and the building
 * emergency phone. A swipe refresh fetches the facility again.
 */
class ContactUsViewModel(
    application: Application,
    private val externalIntents: ExternalIntents,
    private val facilityRepository: FacilityRepository,
    issueRepository: IssueRepository,
    private val route: ContactUsRoute,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    private val refreshCountFlow = MutableStateFlow(0)
    private val isRefreshingFlow = MutableStateFlow(false)

    private val contactFlow: StateFlow<FacilityContact?> = refreshCountFlow
        .flatMapLatest { facilityRepository.getFacilityContactInfoFlow(route.structureNumber, forceRefresh = it > 0) }
        .onEach { isRefreshingFlow.value = false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val loadedContactFlow = contactFlow.filterNotNull()
    private val showCustomerSupportOptionsFlow = ContactUsViewModelSpecialInlinedMap2(loadedContactFlow).stateInDefault(viewModelScope, false)
    private val showEmergencyContactOptionsFlow = ContactUsViewModelSpecialInlinedMap3(loadedContactFlow).stateInDefault(viewModelScope, false)

    val uiState = ContactUsUiState(
        showSupportOptionsFlow = combine(showCustomerSupportOptionsFlow, showEmergencyContactOptionsFlow) { customer, emergency ->
            customer || emergency
        }.stateInDefault(viewModelScope, false),
        showCustomerSupportOptionsFlow = showCustomerSupportOptionsFlow,
        showEmergencyContactOptionsFlow = showEmergencyContactOptionsFlow,
        showFacilityInfoFlow = loadedContactFlow.map { true }.stateInDefault(viewModelScope, false),
        facilityNameFlow = ContactUsViewModelSpecialInlinedMap4(loadedContactFlow).map { it.orEmpty() }.stateInDefault(viewModelScope, ""),
        facilityLocalNameFlow = ContactUsViewModelSpecialInlinedMap5(loadedContactFlow).map { it.orEmpty() }.stateInDefault(viewModelScope, ""),
        facilityAddressFlow = ContactUsViewModelSpecialInlinedMap6(loadedContactFlow).map { it.orEmpty() }.stateInDefault(viewModelScope, ""),
        isRefreshingFlow = isRefreshingFlow,
        onSwipeRefresh = ::onSwipeRefresh,
        onCustomerSupportEmailClicked = ContactUsViewModelUiState2(this),
        onCustomerSupportPhoneClicked = { context -> call(context, contactFlow.value?.fmGroupOfficePhoneNumber) },
        onBuildingEmergenciesPhoneClicked = { context -> call(context, contactFlow.value?.emergencyPhoneNumber) },
    )

    private fun onSwipeRefresh() {
        isRefreshingFlow.value = true
        refreshCountFlow.value++
    }

    fun onCustomerSupportEmailClicked(context: Context) {
        val email = contactFlow.value?.fmGroupOfficeEmailAddress ?: return
        navigate(Navigation3Action.NavigateIntent(context, externalIntents.emailIntent(email, null, null)))
    }

    private fun call(context: Context, phoneNumber: String?) {
        phoneNumber ?: return
        navigate(Navigation3Action.NavigateIntent(context, externalIntents.getPhoneCallIntent(phoneNumber)))
    }
}
