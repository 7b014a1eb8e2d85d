/*
 * Backs a change request form for one issue: it follows the issue details for the route's UUID,
 * holds the typed reason and the chosen request type, and sends both as a new change request on
 * submit. The screen reads everything through uiState and writes back only through its callbacks.
 * The request type list is filled once, in init, from the ChangeRequestType entries.
 */
package org.valnoria.fir.ux.changerequest

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestEntity
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestType
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.ui.compose.widgets.DropdownOption
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault

@OptIn(ExperimentalUuidApi::class)
class ChangeRequestViewModel(
    private val analytics: Analytics,
    private val application: Application,
    private val applicationScope: CoroutineScope,
    private val changeRequestRepository: ChangeRequestRepository,
    private val issueRepository: IssueRepository,
    route: ChangeRequestRoute
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    private val uuidFlow = MutableStateFlow(route.uuid)
    /**
     * mapLatest and flatMapLatest switch to a fresh repository flow whenever the UUID changes.
     * Loading emits its cached data and Success its data; any other response maps to null and is
     * dropped, so the last good details stay shown. Until the first real value arrives, the state
     * holds a placeholder made from a random UUID string.
     */
    private val issueDetailsFlow: StateFlow<IssueDetails> = uuidFlow
        .filterNotNull()
        .mapLatest { issueRepository.findIssueDetailsFlow(it, false) }
        .flatMapLatest { it }
        .map { response ->
            when (response) {
                is AsyncResponse.Loading -> response.cachedData
                is AsyncResponse.Success -> response.data
                else -> null
            }
        }
        .filterNotNull()
        .stateInDefault(viewModelScope, IssueDetails(Uuid.random().toString()))
    private val reasonFlow = MutableStateFlow("")
    private val requestTypesFlow = MutableStateFlow<List<DropdownOption>>(emptyList())
    /**
     * Id -1 with empty labels stands for "no type selected" and is also the fallback in init.
     */
    private val requestTypeFlow = MutableStateFlow(DropdownOption(-1, "", ""))

    val uiState = ChangeRequestUiState(
        issueDetailsFlow = issueDetailsFlow,
        reasonFlow = reasonFlow,
        requestTypesFlow = requestTypesFlow.stateInDefault(
            scope = viewModelScope,
            initialValue = emptyList()
        ),
        selectedRequestTypeFlow = requestTypeFlow,
        onReasonChanged = { reasonFlow.value = it },
        onRequestTypeSelected = { requestTypeFlow.value = it },
        onSubmitClicked = ::onSubmitClicked
    )

    init {
        viewModelScope.launch {
            // Only entries with a positive id become options, and each option uses the localized
            // name for both of its labels. For example, entries with ids 0, 1 and 2 give two
            // options, for 1 and 2.
            requestTypesFlow.value = ChangeRequestType.entries
                .filter { it.id > 0 }
                .map { requestType ->
                    val name = application.getString(requestType.nameId)
                    DropdownOption(requestType.id, name, name)
                }

            // This runs after the list is assigned, so the lookup sees the new options. It
            // preselects id 1, or the sentinel if no such option exists.
            requestTypeFlow.value = requestTypesFlow.value.firstOrNull { it.id == 1 } ?: DropdownOption(-1, "", "")
        }

    }

    private fun onSubmitClicked() {
        // This is launched in applicationScope rather than viewModelScope, so the save is not tied
        // to this view model once the screen is popped.
        applicationScope.launch {
            analytics.postEvent()

            // When issueId is null, as it may be while the placeholder is shown, nothing is saved.
            // The category id is the selected option's id, which is -1 if nothing was chosen.
            issueDetailsFlow.value.issueId?.let { issueId ->
                changeRequestRepository.saveAndSyncChangeRequest(
                    ChangeRequestEntity(
                        changeRequestId = null,
                        clientGeneratedUuid = Uuid.random().toString(),
                        createdTimestamp = null,
                        details = reasonFlow.value,
                        issueId = issueId.toLong(),
                        issueUpdateRequestCategoryId = requestTypeFlow.value.id
                    )
                )
            }

            // The screen goes back after the save call returns, whether or not anything was saved.
            popBackStack()
        }
    }
}
