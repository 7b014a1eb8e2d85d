/*
 * Bundles the read-only flows the screen observes (items, selected index, dialog) with the
 * callback it uses to report item clicks.
 */
package org.valnoria.fir.ux.settings.account

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class PreferredTimeZoneUiState(
    val itemsFlow: StateFlow<List<SelectableItem>>,
    val selectedIndexFlow: StateFlow<Int>,
    val dialogUiStateFlow: StateFlow<DialogUiState?>,
    val onItemClicked: (SelectableItem) -> Unit,
)
