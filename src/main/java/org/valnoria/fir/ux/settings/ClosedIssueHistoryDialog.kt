package org.valnoria.fir.ux.settings

import org.valnoria.fir.R
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

/**
 * The selected name is found by matching the stored days against each option, so option labels and
 * the preselection always share one format.
 */
internal suspend fun SettingsViewModel.showClosedIssueHistoryDialog() {
    val closedIssueHistory = userRepository.closedIssueHistorySettings()


    val days = closedIssueHistory.days
    // Stays empty when no option equals the stored days, so the dialog then opens with nothing
    // preselected.
    var selectedItemName = ""

    val radioDataItems = closedIssueHistory.options.map {
        val itemName = application.getString(R.string.closed_history_format, it.toString())
        if (days == it.toLong()) {
            selectedItemName = itemName
        }
        // Choosing an item stores the new day count and marks the cache invalid before resetData
        // runs.
        RadioDialogDataItem(
            name = itemName,
            onClick = radioDialogCallback(
                popBackStack = true,
                onClick = {
                    userRepository.setClosedIssueHistoryDays(it.toLong())
                    userRepository.setInvalidateCache(true)
                    resetData()
                },
            ),
        )
    }

    val radioDialogDataItems = RadioDialogDataItems(
        selectedItemName = selectedItemName,
        items = radioDataItems,
    )

    dialogUiStateFlow.value =  RadioDialogUiState(
        radioDialogDataItems = radioDialogDataItems,
        onDismiss = dismissDialogCallback(),
        onSelect = { radioDialogDataItems.onSelect(it) },
        onConfirm = { dialogUiStateFlow.onConfirm(radioDialogDataItems) },
        onCancel = { dialogUiStateFlow.onCancel() },
    )
}
