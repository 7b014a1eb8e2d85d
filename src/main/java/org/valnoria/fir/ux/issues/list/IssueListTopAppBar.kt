/*
 * Renders the issue list's top bar in one of two forms, chosen by the state's search-mode flow: a
 * search bar bound to the state's query text and callbacks, or a titled bar with search, filter
 * and settings actions. Both forms share one filter action whose icon shows whether a filter is
 * active; clicking it runs the analytic post and the caller's filter callback in a coroutine.
 */
package org.valnoria.fir.ux.issues.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppTopAppBar
import org.valnoria.fir.ui.compose.widgets.SearchTopAppBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun IssueListTopAppBar(
    state: IssueListUiState,
    onFilterClicked: () -> Unit,
) {

    // Each flow is collected with lifecycle awareness, so a new value recomposes this bar.
    val hasFilter by state.hasFilterFlow.collectAsStateWithLifecycle()
    val isSearchMode by state.isSearchModeFlow.collectAsStateWithLifecycle()
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()

    // The scope is cancelled when the bar leaves composition, which also ends any pending filter
    // click.
    val coroutineScope = rememberCoroutineScope()

    val filterIcon = if (hasFilter) Icons.Filled.FilterAlt else Icons.Filled.FilterAltOff

    val filterMenuItem = AppBarMenuItem.Icon(
        imageVector = filterIcon,
        onClick = {
            coroutineScope.launch {
                // The analytic is posted before onFilterClicked runs, in the same coroutine.
                state.postScreenAnalytic("Filter Issues")
                onFilterClicked()
            }
        },
        { stringResource(R.string.filter) },
    )

    // Search mode shows only the filter action; search and settings appear only in the titled bar.
    if (isSearchMode) {
        SearchTopAppBar(
            query = searchText,
            onQueryChange = state.onSearchTextChanged,
            actions = listOf(filterMenuItem),
            onBack = state.onBack,
        )
    } else {
        // The navigation icon is hidden here, so only search mode offers state.onBack.
        AppTopAppBar(
            title = stringResource(R.string.facility_issue_reporting),
            showNavigationIcon = false,
            actions = {

                val searchMenuItem = AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Search,
                    onClick = state.onSearchClicked,
                    { stringResource(R.string.search) },
                )

                val settingsMenuItem = AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Settings,
                    onClick = state.onSettingsClicked,
                    { stringResource(R.string.settings) },
                )

                AppBarMenu(listOf(searchMenuItem, filterMenuItem, settingsMenuItem))

            }
        )
    }
}
