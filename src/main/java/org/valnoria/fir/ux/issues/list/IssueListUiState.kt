/*
 * Bundles the issue list screen's state and actions into one value: the screen reads state from
 * flows and reports user actions through the callback fields. Every field has a default, so a bare
 * instance shows an empty issue list and ignores all actions until real values are supplied.
 */
package org.valnoria.fir.ux.issues.list

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState

/**
 * Only isRefreshingFlow is typed as mutable, so holders of this state can set it directly; the
 * other flows are read-only here.
 */
data class IssueListUiState(
    val filterUiState: FilterUiState = FilterUiState(),
    val hasFilterFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isRefreshingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isSearchModeFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val issuesFlow: Flow<PagingData<IssueListItem>> = emptyFlow(),
    val maintenanceModeBannerStateFlow: StateFlow<MaintenanceModeBannerState> = MutableStateFlow(MaintenanceModeBannerState.InProgress),
    val searchTextFlow: StateFlow<String> = MutableStateFlow(""),
    val showNewFeatureBannerFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val onBack: () -> Unit = {},
    val onCloseNewFeatureBanner: () -> Unit = {},
    val onCreateNewIssueClicked: () -> Unit = {},
    val onIssueItemClicked: (String) -> Unit = {},
    val onLinkClicked: (String) -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onSearchClicked: () -> Unit = {},
    val onSearchTextChanged: (String) -> Unit = {},
    val onSettingsClicked: () -> Unit = {},
    val postScreenAnalytic: (String) -> Unit = {},
)
