package org.valnoria.mobile.ui.compose.material3.dialog

/**
 * List equality is ordered, so the same items in another order are a different value.
 */
data class RadioDialogDataItems(
    val selectedItem: String?,
    val items: List<RadioDialogDataItem>,
)
