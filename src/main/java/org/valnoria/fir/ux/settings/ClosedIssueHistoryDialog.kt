/*
 * Builds and shows a radio-button dialog for the closed-issue history period, and returns without
 * showing anything when the user repository has no settings. Each option becomes a formatted
 * label, and the label whose option equals the stored day count is preselected. Confirming closes
 * the dialog, maps the chosen label back to its option by list position, and launches the update
 * in the view model scope.
 */
package org.valnoria.fir.ux.settings

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

internal suspend fun SettingsViewModel.showClosedIssueHistoryDialog() {
    val closedIssueHistory = userRepository.closedIssueHistorySettings() ?: return


    val days = closedIssueHistory.days
    // This stays empty when no option equals the stored days, so no item is preselected.
    var selectedItemName = ""

    val radioDataItems = closedIssueHistory.options.map {
        val itemName = application.getString(R.string.closed_history_format, it.toString())
        // For example, with options 7, 30 and 90 and a stored 30 days, the label built for 30 is
        // selected.
        if (days == it.toLong()) {
            selectedItemName = itemName
        }
        RadioDialogDataItem(item = itemName, text = { itemName })
    }

    val radioDialogDataItems = RadioDialogDataItems(
        selectedItem = selectedItemName,
        items = radioDataItems,
    )

    // Choosing an item stores the new day count on the server and in the settings.
    dialogUiStateFlow.value = RadioDialogUiState(
        items = radioDialogDataItems,
        title = { stringResource(R.string.pref_closed_issue_history) },
        onConfirm = { name ->
            dialogUiStateFlow.dismissDialog()
            val option = closedIssueHistory.options[radioDataItems.indexOfFirst { it.item == name }]
            viewModelScope.launch { updateClosedIssueHistory(option) }
        },
        onDismiss = { dialogUiStateFlow.dismissDialog() },
        onDismissRequest = { dialogUiStateFlow.dismissDialog() },
    )
}
