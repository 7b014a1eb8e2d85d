/*
 * Shows a scrollable radio list of time zones and routes its actions through a
 * PreferredTimeZoneUiState. PreferredTimeZoneScreen takes that state from the view model, gives
 * the content a back action that pops the navigator, and hands the model and the dialog flow to
 * HandleNavigation3 and HandleDialogUiState. The content collects the items and the selected index
 * with lifecycle awareness and sends each click to onItemClicked, so a selection change comes back
 * only through the state flows.
 */
package org.valnoria.fir.ux.settings.account

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppRadioItem
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun PreferredTimeZoneContent(uiState: PreferredTimeZoneUiState, onNavigateBack: () -> Unit) {
    val state by uiState.itemsFlow.collectAsStateWithLifecycle()
    val selectedIndex by uiState.selectedIndexFlow.collectAsStateWithLifecycle()

    val scrollState = rememberLazyListState()
    // Keep the selected time zone in view whenever the selection changes
    LaunchedEffect(selectedIndex) {
        // Jumps straight to the item without animating.
        scrollState.scrollToItem(selectedIndex)
    }

    AppScaffold(
        title = stringResource(R.string.pref_preferred_timezone),
        onBack = onNavigateBack,
    ) {
        LazyColumn(state = scrollState) {
            // Each item's payload is cast to String, so a payload of any other type throws
            // ClassCastException.
            items(state) { item ->
                AppRadioItem(
                    item.item as String,
                    item.selected,
                    onClick = { uiState.onItemClicked.invoke(item) }
                )
            }
        }
    }
}

@Composable
fun PreferredTimeZoneScreen(
    navigator: DefaultNavigator,
    model: PreferredTimeZoneViewModel
) {
    val uiState = model.uiState
    PreferredTimeZoneContent(
        uiState = uiState,
        onNavigateBack = { navigator.pop(null) },
    )

    HandleNavigation3(model, navigator)
    HandleDialogUiState(uiState.dialogUiStateFlow)
}
