/*
 * Holds the search screen's state: read-only flows for the query text, the refresh flag and the
 * results, plus the callbacks the screen calls on typing and on selection.
 */
package org.valnoria.fir.ux.facility.facilitysearch

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement

data class FacilitySearchUiState(
    val searchTextFlow: StateFlow<String>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val facilitySearchResultFlow: StateFlow<List<FacilitySearchElement>>,
    val onSearchTextChanged: (String) -> Unit,
    val onSelected: (FacilitySearchElement) -> Unit,
)
