/*
 * Renders a facility map screen from a view model whose uiState exposes flows and callback
 * lambdas. FacilityMapScreen draws FacilityMapContent with that state, wires back to popping the
 * navigator, and passes the view model and navigator to HandleNavigation3. FacilityMapContent
 * collects each flow with lifecycle awareness, then builds a top bar with a search action and a
 * map-type overflow menu, a location-permission banner, chips for selected facilities, and the map
 * itself. User actions go back to the view model through the state's lambdas. A bottom sheet
 * holding MapSheet is partially expanded whenever the selected facility or the search results
 * change.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package org.valnoria.fir.ux.facility

import android.Manifest
import com.google.accompanist.permissions.PermissionStatus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.maps.android.compose.MapType
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.FacilityChip
import org.valnoria.fir.ui.compose.widgets.PermissionBanner
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.fir.ui.util.Utils
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarOverflowMenu

@Composable
fun FacilityMapScreen(
    navigator: DefaultNavigator,
    viewModel: FacilityMapViewModel,
) {
    // The back callback pops with a null result. The same view model supplies the rendered state
    // and is also handed to HandleNavigation3.
    FacilityMapContent(viewModel.uiState, onBack = { navigator.pop(null) })
    HandleNavigation3(viewModel, navigator)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FacilityMapContent(
    state: FacilityMapUiState,
    onBack: () -> Unit = {},
) {
    // True when rendered in an inspection or preview environment; it is used below to leave out
    // the permission banner there.
    val isPreview = LocalInspectionMode.current
    // Captured so the banner's click can open the system settings screen for this app context.
    val context = LocalContext.current

    val sheetState = rememberModalBottomSheetState()
    // Each collected value is read during composition, so a new emission from any of these flows
    // recomposes this function.
    val firMapTypes by state.firMapTypesFlow.collectAsStateWithLifecycle()
    val isMultiSelectMode by state.isMultiSelectModeFlow.collectAsStateWithLifecycle()
    val facilitySearchResults by state.facilitySearchResultsFlow.collectAsStateWithLifecycle()
    val selectedFacility by state.selectedFacilityFlow.collectAsStateWithLifecycle()
    val selectedFacilities by state.selectedFacilitiesFlow.collectAsStateWithLifecycle()
    // This is local UI state that PermissionBanner sets through onPermissionStatusChanged and that is
    // passed to MapContent. The RefreshBox spinner reads state.showSpinnerFlow instead, so the two
    // are independent.
    val showSpinner = remember { mutableStateOf(false) }
    val clusterResults by state.clusterFlow.collectAsStateWithLifecycle()

    val menuItems = listOf(
        AppBarMenuItem.Icon(
            Icons.Filled.Search,
            onClick = state.onNavigateToSearch,
            text = { stringResource(R.string.search) }
        )
    )

    // Each entry wraps a FirMapType in item, and these casts require that; any other item type
    // throws ClassCastException. Selected entries show a check icon, and unselected entries show
    // no icon.
    val overflowMenuItems = firMapTypes.map {
        AppBarMenuItem.OverflowMenuItem(
            if (it.selected) Icons.Filled.Check else null,
            onClick = { state.onMapTypeClicked(it.item as FirMapType) },
            text = { stringResource(id = (it.item as FirMapType).resId) }
        )
    }

    // The sheet is composed only while its state reports it as visible. The partialExpand call at
    // the end of this function is what makes it visible. For example, selecting a facility changes
    // selectedFacility, partialExpand runs, and MapSheet then appears.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = { },
            sheetState = sheetState,
            content = {
                MapSheet(
                    state = state,
                    selectedFacility = selectedFacility,
                    selectedFacilities = selectedFacilities,
                    facilitySearchResults = facilitySearchResults,
                )
            },
        )
    }

    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                onNavigateBack = onBack,
                multiSelect = isMultiSelectMode,
                actions = {
                    AppBarMenu(menuItems)
                    AppBarOverflowMenu(overflowMenuItems)
                }
            )
        },
    ) { paddingValues ->
        RefreshBox(
            state.showSpinnerFlow,
            {},
            Modifier.padding(paddingValues)
        ) {
            Column {
                // The banner is skipped in preview. Each status change sets the local spinner flag
                // to true only for Granted. The status is then forwarded to the view model.
                if (!isPreview) {
                    PermissionBanner(
                        stringResource(R.string.permission_location_details),
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        onClick = { Utils.showSystemSettings(context) },
                        onPermissionStatusChanged = {
                            showSpinner.value = it == PermissionStatus.Granted
                            state.onLocationPermissionStatusChange(it)
                        },
                    )
                }

                // Chips appear only in multi-select mode with at least one selection. Removing a
                // chip calls the toggle callback for that facility, which can take it out of
                // selectedFacilities.
                if (isMultiSelectMode && selectedFacilities.isNotEmpty()) {
                    FlowRow(
                        modifier = Modifier
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        selectedFacilities.forEach {
                            FacilityChip(
                                text = it.name,
                                onRemoveClick = { state.onToggleFacilitySelection(it) },
                            )
                        }
                    }
                }

                // The first selected map type wins; otherwise the normal map is shown
                val mapType = (firMapTypes.firstOrNull { it.selected }?.item as FirMapType?)?.mapType ?: MapType.NORMAL

                // A null clusterResults gives the map two empty lists instead of null.
                MapContent(
                    state,
                    showSpinner.value,
                    mapType,
                    clusterResults?.clusters ?: emptyList(),
                    clusterResults?.structures ?: emptyList(),
                )
            }
        }
    }

    // The effect restarts when either key changes, and also runs once on first composition.
    // partialExpand suspends until the sheet settles, and a restart cancels any call that is still
    // running.
    LaunchedEffect(selectedFacility, facilitySearchResults) {
        sheetState.partialExpand()
    }
}
