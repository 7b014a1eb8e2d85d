/*
 * One radio option: an item string paired with its composable label.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

data class RadioDialogDataItem(
    val item: String,
    val text: @Composable () -> String,
)
