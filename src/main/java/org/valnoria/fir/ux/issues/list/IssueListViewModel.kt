/*
 * Builds the state and callbacks for an issue list screen. Stored filter preferences, the facility
 * selection held in SharedRepository and the search text are combined into an IssueFilter. A new
 * issue pager is requested whenever that filter changes or a refresh is triggered. The pager's
 * pages are mapped to list items, with header rows inserted between groups. The same state also
 * drives the filter panel, the maintenance and new-feature banners, and navigation; if the route
 * carries an issue id, init opens that issue's details.
 */
package org.valnoria.fir.ux.issues.list

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.flow.RefreshFlow
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.datasource.database.issue.IssueFacilityItem
import org.valnoria.fir.datasource.database.issue.IssuePagingRecord
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder
import org.valnoria.fir.datasource.repository.issue.IssueFilter
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState
import org.valnoria.fir.model.maintenance.mapToBannerStateFlow
import org.valnoria.fir.ux.facility.FacilityMapRoute
import org.valnoria.fir.ux.issues.create.IssueCreateRoute
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute
import org.valnoria.fir.ux.settings.SettingsRoute
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault

@OptIn(ExperimentalCoroutinesApi::class)
class IssueListViewModel(
    private val analytics: Analytics,
    private val application: Application,
    private val appPrefs: AppPreferenceDataSource,
    enumRepository: EnumRepository,
    private val externalIntents: ExternalIntents,
    private val issueRepository: IssueRepository,
    maintenanceModeRepository: MaintenanceModeRepository,
    route: IssueListRoute,
    private val sharedRepository: SharedRepository,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * When non-null, init resolves this id to a UUID and navigates straight to the issue's
     * details.
     */
    private val issueId: Long? = route.issueId

    /**
     * Set to true and back to false inside pagerFlow around each pager creation, so the UI can
     * show a refresh indicator.
     */
    private val isRefreshingFlow = MutableStateFlow(false)

    /**
     * The first entry is a synthetic "All" status with id -1. It is selected only when no stored
     * id is a non-empty string; each real status is selected when its id, as a string, is stored.
     * For example, stored ["3"] gives All unselected and status 3 selected.
     */
    private val statusesFlow =
        appPrefs.filterStatusFlow.combine(enumRepository.getAllIssueStatusesFlow()) { filterStatusIds, allIssueStatuses ->
            buildList<SelectableItem> {
                add(SelectableItem(IssueStatusEnumEntity(id = -1L, text = application.getString(R.string.all)), filterStatusIds.none { it.isNotEmpty() }))
                allIssueStatuses.forEach { issueStatus ->
                    add(SelectableItem(issueStatus, filterStatusIds.contains(issueStatus.id.toString())))
                }
            }
        }.stateInDefault(viewModelScope, emptyList())

    /**
     * Exposed as a StateFlow so onFacilityFilterClicked can read the current selection through
     * .value; onResetFilterClicked writes to the same source.
     */
    private val filterFacilitiesFlow =
        (sharedRepository.selectedFacilitiesFlow as StateFlow<List<DtoFacility>>).stateInDefault(viewModelScope, emptyList())

    private val isSearchModeFlow = MutableStateFlow(false)
    private val searchTextFlow = MutableStateFlow("")

    /**
     * The search text counts only past two characters: "ab" gives null, "abc" gives "abc". Status
     * ids that fail to parse or are negative are dropped, so the -1 "All" id never reaches the
     * query. Facilities without a structure number are skipped.
     */
    private val filterFlow = combine(
        appPrefs.filterReportedByFlow,
        appPrefs.filterSortOrderFlow,
        appPrefs.filterStatusFlow,
        filterFacilitiesFlow,
        searchTextFlow,
    ) { filterReportedBy, filterSortOrder, filterStatusIds, selectedFacilities, searchText ->
        IssueFilter(
            sortOrder = filterSortOrder,
            searchString = if (searchText.length > 2) searchText else null,
            statusIds = filterStatusIds.mapNotNull { it.toLongOrNull() }.filter { it > -1 },
            createdByCurrentUser = filterReportedBy == FilterReportedBy.MINE,
            structureNumbers = selectedFacilities.mapNotNull { it.structureNumber },
        )
    }

    /**
     * A facility with a null name contributes an empty string, so the joined text can contain ", ,
     * ".
     */
    private val facilityNamesFlow = filterFacilitiesFlow.map { selectedFacilities ->
        selectedFacilities.joinToString(", ") { it.name.orEmpty() }
    }.stateInDefault(viewModelScope, "")

    private val hasFilterFlow = filterFlow.map {
        // True when any filter differs from its default: sort order not DESCENDING, any status
        // chosen, reporter set to MINE, or any structure number chosen. Search text is not
        // counted.
        it.sortOrder != FilterSortOrder.DESCENDING || it.statusIds.isNotEmpty() || it.createdByCurrentUser || !it.structureNumbers.isNullOrEmpty()
    }.stateInDefault(viewModelScope, false)

    private val refreshFlow = RefreshFlow()
    /**
     * Runs again on every filter emission and every refresh signal, building a fresh pager for the
     * current filter.
     */
    private val pagerFlow = combine(filterFlow, refreshFlow) { filter, _ ->
        isRefreshingFlow.value = true
        // Keeps the refreshing flag set for at least 100 ms before the pager is built.
        delay(100)
        val pager = issueRepository.issuePager(filter)
        isRefreshingFlow.value = false
        pager
    }

    /**
     * flatMapLatest drops the previous pager's flow once a newer pager arrives. cachedIn keeps the
     * loaded pages in viewModelScope, so a new collector reuses them instead of reloading.
     */
    private val issuesFlow = pagerFlow
        .filterNotNull()
        .flatMapLatest { it.flow }
        .mapLatest { pagingData ->
            pagingData
                .map { IssueListItem.Issue(it.toIssueFacilityItem()) }
                // A header goes before each issue whose header value differs from the previous issue's
                .insertSeparators<IssueListItem.Issue, IssueListItem> { before, after ->
                    when {
                        // No footer after the last issue.
                        after == null -> null
                        before == null -> IssueListItem.Header(after.headerValue)
                        // With header values A, A, B the list becomes Header A, A, A, Header B, B.
                        before.headerValue != after.headerValue -> IssueListItem.Header(after.headerValue)
                        else -> null
                    }
                }
        }
        .cachedIn(viewModelScope)

    private val maintenanceModeTimeframeFlow = maintenanceModeRepository.maintenanceModeTimeframeFlow()
        .stateInDefault(viewModelScope, null)

    /**
     * Stays Hidden until the repository emits a timeframe.
     */
    private val maintenanceModeBannerStateFlow = maintenanceModeTimeframeFlow.mapToBannerStateFlow()
        .stateInDefault(viewModelScope, MaintenanceModeBannerState.Hidden)

    /**
     * Shows the banner until the stored preference says otherwise.
     */
    private val showNewFeatureBannerFlow = appPrefs.showNewFeatureBannerFlow
        .stateInDefault(viewModelScope, true)

    /**
     * The sort and reporter callbacks write preferences directly; the new values come back through
     * filterFlow and pagerFlow.
     */
    private val filterUiState = FilterUiState(
        onResetFilterClicked = ::onResetFilterClicked,
        onSortOrderClicked = appPrefs::setFilterSortOrderAsync,
        onReporterClicked = appPrefs::setFilterReportedByAsync,
        onStatusClicked = ::onStatusFilterClicked,
        onFacilityClicked = ::onFacilityFilterClicked,

        sortOrderFlow = appPrefs.filterSortOrderFlow.stateInDefault(viewModelScope, FilterSortOrder.DESCENDING),
        reportedByFlow = appPrefs.filterReportedByFlow.stateInDefault(viewModelScope, FilterReportedBy.ALL),
        statusesFlow = statusesFlow,
        facilitiesFlow = facilityNamesFlow,
    )

    /**
     * The screen's single state holder. Its flows are derived above, and its callbacks only change
     * those flows, write preferences or navigate.
     */
    val uiState = IssueListUiState(
        filterUiState = filterUiState,
        hasFilterFlow = hasFilterFlow,
        isRefreshingFlow = isRefreshingFlow,
        isSearchModeFlow = isSearchModeFlow,
        issuesFlow = issuesFlow,
        maintenanceModeBannerStateFlow = maintenanceModeBannerStateFlow,
        searchTextFlow = searchTextFlow,
        showNewFeatureBannerFlow = showNewFeatureBannerFlow,

        onBack = {
            searchTextFlow.value = ""
            isSearchModeFlow.compareAndSet(expect = true, update = false)
        },
        onCloseNewFeatureBanner = {
            viewModelScope.launch {
                // The preference write is a suspend call, so it runs in a coroutine tied to this
                // ViewModel.
                appPrefs.setShowNewFeatureBanner(false)
            }
        },
        onCreateNewIssueClicked = { navigate(IssueCreateRoute) },
        onIssueItemClicked = { uuid -> navigate(IssueDetailsRoute(uuid)) },
        onRefresh = { refreshFlow.refresh() },
        onSearchClicked = { isSearchModeFlow.compareAndSet(expect = false, update = true) },
        onSearchTextChanged = { searchTextFlow.value = it },
        onSettingsClicked = { navigate(SettingsRoute) },

        postScreenAnalytic = { screen -> analytics.postScreen(screen) },
    )

    init {
        viewModelScope.launch {
            // If no UUID is found for the id, nothing happens and the list stays shown.
            issueId?.let { issueId ->
                issueRepository.getIssueUUID(issueId)?.also { uuid ->
                    navigate(IssueDetailsRoute(uuid))
                }
            }
        }
    }

    /**
     * Opens the facility map in multi-select mode, preselecting the structure numbers of the
     * currently chosen facilities.
     */
    private fun onFacilityFilterClicked() {
        FacilityMapRoute(
            structureNumbers = filterFacilitiesFlow.value.mapNotNull { it.structureNumber },
            isMultiSelectMode = true,
        ).also { navigate(it) }
    }

    /**
     * Clears both filter sources: the shared facility selection and the stored preferences. Each
     * one feeds filterFlow.
     */
    private fun onResetFilterClicked() {
        sharedRepository.selectedFacilitiesFlow.value = emptyList<DtoFacility>()
        appPrefs.resetFiltersAsync()
    }

    private fun onStatusFilterClicked(status: SelectableItem) {
        // Choosing "All" clears every stored status, which in turn marks "All" as selected in
        // statusesFlow.
        if ((status.item as IssueStatusEnumEntity).id == -1L) {
            appPrefs.setFilterStatusAsync(emptyList())
            return
        }

        // Rebuilds the selection from the current list with the clicked status toggled. For
        // example, with {2} selected, clicking 3 stores ["2","3"] and clicking 2 stores []. The
        // "All" entry is excluded.
        val statusIds = statusesFlow.value
            .filter { (it.item as IssueStatusEnumEntity).id > -1 }
            .map { selectableItem ->
                if ((selectableItem.item as IssueStatusEnumEntity).id == (status.item as IssueStatusEnumEntity).id) {
                    SelectableItem(selectableItem.item, !status.selected)
                } else {
                    selectableItem
                }
            }
            .filter { it.selected }
            .map { (it.item as IssueStatusEnumEntity).id.toString() }

        appPrefs.setFilterStatusAsync(statusIds)
    }
}

/**
 * Maps the paging record to a list item by position, turning a null structure number into an empty
 * string.
 */
private fun IssuePagingRecord.toIssueFacilityItem() = IssueFacilityItem(
    uuid, issueId, title, structureNumber.orEmpty(), statusId, observed, created, createdByCurrentUser,
    address, facilityName, facilityLocalName, feedbackSubmitted, requestedCompletionDate,
)
