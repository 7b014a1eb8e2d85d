/*
 * Renders the issue-list filter screen from a FilterUiState. Four StateFlows are collected into
 * Compose state, and each user action is passed back through the state's callback lambdas; nothing
 * is changed locally. The top bar holds back navigation and an overflow menu with a reset action.
 * The scrolling body shows two radio pairs, for sort order and reporter, followed by read-only
 * status and facility text. A radio selection only moves after the matching flow emits a new
 * value.
 */
package org.valnoria.fir.ux.issues.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.AppTopAppBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
internal fun FilterDrawer(
    state: FilterUiState
) {
    // The no-argument collectAsStateWithLifecycle overload needs a StateFlow, so each flow
    // supplies its own starting value. Collection pauses while the lifecycle is below STARTED, and
    // each emission recomposes this screen.
    val sortOrder by state.sortOrderFlow.collectAsStateWithLifecycle()
    val reportedBy by state.reportedByFlow.collectAsStateWithLifecycle()
    val statuses by state.statusesFlow.collectAsStateWithLifecycle()
    val facilities by state.facilitiesFlow.collectAsStateWithLifecycle()

    AppScaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(R.string.filters),
                onNavigationClick = state.onBackClicked,
                actions = {
                    AppBarMenu(
                        menuItems = listOf(
                            AppBarMenuItem.Text(
                                text = { stringResource(R.string.reset_filters) },
                                onClick = state.onResetFilterClicked
                            )
                        )
                    )
                }
            )
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The selected state is recomputed by equality on every recomposition. If
            // onSortOrderClicked does not update sortOrderFlow, the tapped button stays
            // unselected.
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = sortOrder == FilterSortOrder.DESCENDING,
                    onClick = { state.onSortOrderClicked(FilterSortOrder.DESCENDING) }
                )
                // The label is the enum constant's declared name, for example "DESCENDING", rather
                // than a string resource.
                Text(text = FilterSortOrder.DESCENDING.name)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = sortOrder == FilterSortOrder.ASCENDING,
                    onClick = { state.onSortOrderClicked(FilterSortOrder.ASCENDING) }
                )
                Text(text = FilterSortOrder.ASCENDING.name)
            }
            // The reporter pair works the same way: reportedByFlow drives the selection, and
            // onReporterClicked receives the tapped value.
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = reportedBy == FilterReportedBy.ALL,
                    onClick = { state.onReporterClicked(FilterReportedBy.ALL) }
                )
                Text(text = FilterReportedBy.ALL.name)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = reportedBy == FilterReportedBy.MINE,
                    onClick = { state.onReporterClicked(FilterReportedBy.MINE) }
                )
                Text(text = FilterReportedBy.MINE.name)
            }
            // Each status gets one plain Text built with toString(), with no selection control.
            statuses.forEach { status ->
                Text(text = status.toString())
            }
            // This is skipped when the facilities text is empty, so no blank row is added.
            if (facilities.isNotEmpty()) Text(text = facilities)
        }
    }
}

@Preview
@Composable
private fun FilterDrawerPreview() {
    // This only compiles while every FilterUiState constructor parameter has a default value.
    FilterDrawer(FilterUiState())
}
