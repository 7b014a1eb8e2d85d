/*
 * Shows remote config strings in a pull-to-refresh list under a top bar with a back button.
 * RemoteConfigScreen reads the view model's uiState and passes it to RemoteConfigContent, with
 * back wired to pop the navigator. RemoteConfigContent collects both flows and redraws on each
 * emission.
 */
package org.valnoria.fir.ux.settings.remoteconfig

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteConfigContent(state: RemoteConfigUiState, onBack: () -> Unit = {}) {
    // Collection follows the lifecycle, so the list only updates while the screen is at least
    // started.
    val configValues by state.configValuesFlow.collectAsStateWithLifecycle()

    AppScaffold(
        topBar = {
            TopAppBar(
                title = { Text("Remote Config Values") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        val isRefreshing by state.isRefreshingFlow.collectAsStateWithLifecycle()

        // The scaffold padding keeps the list clear of the top bar; the spinner follows
        // isRefreshingFlow alone, so onRefresh must drive that flow back to false.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = state.onRefresh,
            modifier = Modifier.padding(paddingValues)
        ) {
            LazyColumn {
                // Each string becomes one row with no key; an empty list shows an empty column.
                items(configValues) { configValue ->
                    ListItem(headlineContent = { Text(configValue) })
                }
            }
        }
    }
}

@Composable
fun RemoteConfigScreen(navigator: DefaultNavigator, model: RemoteConfigViewModel) {
    val uiState by model::uiState
    // Back pops the navigator with null as its argument.
    RemoteConfigContent(
        state = uiState,
        onBack = { navigator.pop(null) }
    )
}
