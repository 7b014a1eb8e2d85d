/*
 * Renders the issue list screen: a scaffold with a top bar, banners and a paged list of issues
 * grouped under date headers, plus a filter drawer. IssueListScreen passes the view model's
 * uiState to IssueListContent and hands the model and navigator to HandleNavigation3.
 * IssueListContent reads all data and callbacks from IssueListUiState flows, collecting them with
 * lifecycle awareness or as lazy paging items. The top bar's callback opens the drawer state, and
 * the drawer's back callback closes it again.
 */
package org.valnoria.fir.ux.issues.list

import android.Manifest
import android.text.format.DateUtils
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import java.time.ZoneId
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.icons.filled.FirEmptyState
import org.valnoria.fir.ui.compose.widgets.EmptyState
import org.valnoria.fir.ui.compose.widgets.MaintenanceBanner
import org.valnoria.fir.ui.compose.widgets.NewFeatureBanner
import org.valnoria.fir.ui.compose.widgets.PermissionBanner
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.util.alertDialog
import org.valnoria.fir.ui.util.launchUri
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3

/**
 * Entry point that joins the view model's state to the stateless content and passes the model and
 * navigator to HandleNavigation3.
 */
@Composable
fun IssueListScreen(
    navigator: DefaultNavigator,
    model: IssueListViewModel,
) {
    IssueListContent(model.uiState)
    HandleNavigation3(model, navigator)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun IssueListContent(
    state: IssueListUiState,
) {
    val context = LocalContext.current

    val layoutDirection = LocalLayoutDirection.current
    // Opposite of the current direction, used only to mirror the drawer: Ltr gives Rtl and any
    // other value gives Ltr.
    val reverseLayoutDirection = if (layoutDirection == LayoutDirection.Ltr) LayoutDirection.Rtl else LayoutDirection.Ltr

    val scope = rememberCoroutineScope()

    // Starts closed. Open and close are suspend calls, so the top bar and drawer callbacks run
    // them in the remembered scope.
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    val issueItems = state.issuesFlow.collectAsLazyPagingItems()

    val maintenanceModeBannerState = state.maintenanceModeBannerStateFlow.collectAsStateWithLifecycle()

    // Keyed on the refresh state, so the toast shows once each time refresh changes to Error, not
    // on every recomposition.
    LaunchedEffect(issueItems.loadState.refresh) {
        if (issueItems.loadState.refresh is LoadState.Error) {
            Toast.makeText(context, R.string.unable_to_reach_server, Toast.LENGTH_LONG).show()
        }
    }

    AppScaffold(
        topBar = { IssueListTopAppBar(state) { scope.launch { drawerState.open() } } },
        snackbarHost = { issueItemSnackbar(state, maintenanceModeBannerState) },
    ) { scaffoldPadding ->
        RefreshBox(flow = state.isRefreshingFlow, onRefresh = state.onRefresh, modifier = Modifier.padding(scaffoldPadding)) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // Skips the permission banner in inspection mode, where runtime permission state
                // can't be read.
                if (LocalInspectionMode.current.not()) {
                    PermissionBanner(
                        text = stringResource(R.string.permission_notifications),
                        permission = Manifest.permission.POST_NOTIFICATIONS,
                        onClick = {
                            context.alertDialog {
                                message(R.string.permission_rationale_notifications)
                                positiveButton(R.string.confirm)
                            }
                        },
                    )
                }

                // Collected inside the column, so a change recomposes only this scope.
                val showNewFeatureBanner by state.showNewFeatureBannerFlow.collectAsStateWithLifecycle()
                if (showNewFeatureBanner) {
                    NewFeatureBanner(
                        onFirstClick = state.onCloseNewFeatureBanner,
                        onSecondClick = { context.launchUri(context.getString(R.string.new_feature_script_url)) }
                    )
                }

                MaintenanceBanner(mainUiStateFlow = state.maintenanceModeBannerStateFlow)

                // The empty state needs all three conditions: append must report the end, must not
                // be loading, and there must be no items. For example, while append has not
                // reached the end, an empty list is shown instead.
                if (issueItems.loadState.append.endOfPaginationReached && issueItems.loadState.append !is LoadState.Loading && issueItems.itemCount == 0) {
                    EmptyState(
                        title = stringResource(R.string.issue_list_empty_title),
                        subtitle = stringResource(R.string.issue_list_empty_subtitle),
                        icon = FirEmptyState,
                    )
                } else {
                    LazyColumn {
                        // Walks the snapshot by index so headers become sticky headers and issues
                        // become items. The stable keys let LazyColumn keep each row's state when
                        // pages load.
                        for (index in 0 until issueItems.itemSnapshotList.size) {
                            when (val issueItem = issueItems.itemSnapshotList[index]) {
                                is IssueListItem.Header -> stickyHeader(
                                    key = issueItem.value,
                                    contentType = "ISSUE_HEADER"
                                ) {
                                    // A null header value renders nothing. Otherwise the start of
                                    // that day in the system zone is turned into epoch millis and
                                    // formatted as month and year without a day.
                                    issueItem.value?.apply {
                                        Header(
                                            title = DateUtils.formatDateTime(context, atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR),
                                            modifier = Modifier.padding(horizontal = 16.dp)
                                        )
                                    }
                                }
                                is IssueListItem.Issue -> item(
                                    key = issueItem.data.issueId,
                                    contentType = "ISSUE"
                                ) {
                                    // Reading through issueItems[index] instead of the snapshot
                                    // tells Paging which item was accessed, so it can load further
                                    // pages. The cast assumes the snapshot and the live list still
                                    // agree at this index.
                                    IssueItem(
                                        issue = (issueItems[index] as IssueListItem.Issue).data,
                                        onIssueClicked = state.onIssueItemClicked,
                                    )
                                }
                                // Placeholders not yet loaded produce no row.
                                null -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    // The filter drawer opens from the opposite side, so the layout direction is flipped around it
    if (drawerState.currentValue == DrawerValue.Open) {
        // The drawer is composed only while its state is Open. Flipping the direction here makes
        // it slide in from the opposite edge.
        CompositionLocalProvider(LocalLayoutDirection provides reverseLayoutDirection) {
            ModalNavigationDrawer(
                drawerState = drawerState,
                drawerContent = {
                    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                        // The original direction is restored inside the sheet so the filter
                        // content is laid out normally.
                        ModalDrawerSheet {
                            // The filter state is copied with onBackClicked replaced, so back from
                            // the filter closes this drawer.
                            FilterDrawer(state.filterUiState.copy(onBackClicked = { scope.launch { drawerState.close() } }))
                        }
                    }
                },
            ) {}
        }
    }
}
