/*
 * Renders a facility search screen whose state comes entirely from a FacilitySearchUiState: three
 * StateFlows for the query text, the refresh flag and the results, plus callbacks for typing and
 * selection. FacilitySearchContent collects those flows, puts a borderless search field and a back
 * button in the top bar, and lists the results below. Tapping a facility or location row hands
 * that element to onSelected, and FacilitySearchScreen supplies the state from a view model.
 */
package org.valnoria.fir.ux.facility.facilitysearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchHeader
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.fir.ux.facility.FacilityListItem
import org.valnoria.fir.ux.facility.SearchLocationItem
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FacilitySearchContent(
    uiState: FacilitySearchUiState,
    onAppUpClick: () -> Unit,
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    val searchResults by uiState.facilitySearchResultFlow.collectAsStateWithLifecycle()

    // The search field is controlled: it shows whatever searchTextFlow holds, so typed characters
    // appear only after onSearchTextChanged updates that flow.
    AppScaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextField(
                        value = searchText,
                        onValueChange = uiState.onSearchTextChanged,
                        modifier = Modifier.fillMaxWidth(),
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = Color.Transparent,
                            focusedContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                        textStyle = LocalTextStyle.current.copy(fontSize = 20.sp),
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search"
                            )
                        },
                        placeholder = { Text("Search by name or location") }
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onAppUpClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        RefreshBox(
            flow = uiState.isRefreshingFlow,
            onRefresh = { },
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The RefreshBox receives the scaffold padding, so the list's first row starts below
            // the top bar.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // No key is passed, so rows are tracked by their position in the list rather than
                // by element identity.
                items(searchResults) {
                    // The row is chosen by runtime type. Headers take their title from a string
                    // resource id and are not clickable. Any element that matches none of the
                    // three branches emits nothing.
                    when (it) {
                        is FacilitySearchHeader -> Header(
                            title = stringResource(it.title),
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )

                        is FacilityEntity -> FacilityListItem(
                            entity = it,
                            modifier = Modifier.clickable { uiState.onSelected(it) }
                        )

                        is DtoSearchLocation -> SearchLocationItem(
                            location = it,
                            modifier = Modifier.clickable { uiState.onSelected(it) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Connects a view model's UI state and a navigator to FacilitySearchContent.
 */
@Composable
fun FacilitySearchScreen(
    navigator: DefaultNavigator,
    model: FacilitySearchViewModel,
) {
    // This reads the property once per composition; new search values reach the UI through its
    // flows.
    val uiState: FacilitySearchUiState = model.uiState

    // Pressing the back arrow calls navigator.pop with null.
    FacilitySearchContent(
        uiState = uiState,
        onAppUpClick = { navigator.pop(null) }
    )

    // Runs after the content on every composition, receiving the same model and navigator.
    HandleNavigation3(model, navigator)
}
