/*
 * Bundles a filter screen's observable values with its click callbacks: the UI reads the
 * StateFlows and reports clicks through the lambdas, while whoever builds the state owns any
 * updates.
 */
package org.valnoria.fir.ux.issues.list

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder
import org.valdaza.mobile.commons.selection.SelectableItem

/**
 * Defaults are standalone flows and no-op lambdas, so a bare instance shows descending order, all
 * reporters and no statuses, and ignores clicks.
 */
data class FilterUiState(
    val sortOrderFlow: StateFlow<FilterSortOrder> = MutableStateFlow(FilterSortOrder.DESCENDING),
    val reportedByFlow: StateFlow<FilterReportedBy> = MutableStateFlow(FilterReportedBy.ALL),
    val statusesFlow: StateFlow<List<SelectableItem>> = MutableStateFlow(listOf()),
    val facilitiesFlow: StateFlow<String> = MutableStateFlow(""),
    val onResetFilterClicked: () -> Unit = {},
    val onBackClicked: () -> Unit = {},
    val onSortOrderClicked: (FilterSortOrder) -> Unit = {},
    val onReporterClicked: (FilterReportedBy) -> Unit = {},
    val onStatusClicked: (SelectableItem) -> Unit = {},
    val onFacilityClicked: () -> Unit = {},
)
