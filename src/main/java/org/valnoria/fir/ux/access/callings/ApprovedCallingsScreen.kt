/*
 * Shows approved calling positions as tabs, with one pager page per group and a back action that
 * pops the navigator. The screen composable only hands the view model's UI state and a back
 * callback to the content composable. The content collects the list of pairs from the state flow,
 * groups them by each pair's first element and uses the group keys as tab titles. A local tab
 * index and the pager state are kept in step by two effects, one for each direction.
 */
package org.valnoria.fir.ux.access.callings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.EmptyState
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@Composable
fun ApprovedCallingsScreen(navigator: DefaultNavigator, model: ApprovedCallingsViewModel) {
    ApprovedCallingsContent(
        state = model.uiState,
        onBack = {
            navigator.pop(null)
        }
    )
}

@Composable
fun ApprovedCallingsContent(
    state: ApprovedCallingsUiState,
    onBack: () -> Unit
) {
    // Selected tab, starting at the first group; both tab clicks and the settled pager page write
    // to it.
    val tabIndex = remember { mutableIntStateOf(0) }

    val approvedCallingPositions = state.approvedCallingsFlow.collectAsStateWithLifecycle()
    // groupBy keeps keys in first-seen order, so tab positions line up with page indices; for
    // example, pairs keyed A, B, A give the tabs A and B.
    val groups = approvedCallingPositions.value.groupBy { it.first }
    val tabs = groups.map { it.key }
    // The page count follows the number of groups, so there is exactly one page per tab.
    val pagerState = rememberPagerState(pageCount = { tabs.size })

    AppScaffold(
        title = stringResource(R.string.approved_callings),
        onBack = onBack
    ) { scaffoldPadding ->
        if (tabs.isEmpty()) {
            // With no groups there is nothing to page through, so an empty state is shown in place
            // of the tabs.
            EmptyState(
                modifier = Modifier.padding(scaffoldPadding),
                title = stringResource(R.string.unknown_error),
            )
        } else {
            Column(
                modifier = Modifier.padding(scaffoldPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ScrollableTabRow(
                    selectedTabIndex = tabIndex.intValue,
                    tabs = {
                        tabs.forEachIndexed { index, title ->
                            Tab(
                                selected = tabIndex.intValue == index,
                                text = { Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis) },
                                onClick = { tabIndex.intValue = index }
                            )
                        }
                    }
                )

                // Each page regroups the same collected list and takes the group at its index, so
                // page order matches tab order; with pairs A:[x], B:[y], A:[z], page 0 lists the
                // names of x and then z.
                HorizontalPager(
                    state = pagerState,
                    pageContent = { page ->
                        // Positions of the group shown on this page
                        val positions = approvedCallingPositions.value
                            .groupBy { it.first }
                            .values
                            .elementAt(page)
                            .flatMap { it.second.map { calling -> calling.name } }

                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize(),
                        ) {
                            // Each calling name becomes one padded row.
                            items(positions) { position ->
                                Text(
                                    position,
                                    modifier = Modifier
                                        .padding(vertical = 16.dp)
                                        .fillMaxSize()
                                )
                            }
                        }
                    }
                )
            }
        }

        // Scroll to the tab page on change, tabIndex >> pagerState.targetPage
        LaunchedEffect(tabIndex.intValue) {
            // Reruns whenever the tab index changes, such as after a tab click, animating the
            // pager to that tab's page.
            pagerState.animateScrollToPage(tabIndex.intValue)
        }

        // Select the tab of the settled page
        LaunchedEffect(pagerState.settledPage) {
            // After a swipe settles, the tab row follows the pager; if the page already equals the
            // index, the value does not change and the first effect does not rerun.
            tabIndex.intValue = pagerState.settledPage
        }
    }
}
