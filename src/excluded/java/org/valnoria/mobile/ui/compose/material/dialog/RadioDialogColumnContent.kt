/*
 * Lays out the body of a radio-choice dialog as a vertical column: an optional title, an optional
 * list of choices, then a right-aligned row of up to two text buttons. Because every input is a
 * constructor value, an instance is itself the composable content lambda, so a Surface can take it
 * directly. Each section is drawn only when the values it needs are non-null. Choice clicks go
 * straight to onItemSelected, and this class keeps no selection state of its own.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * As a data class, equality covers every property, and the function-typed ones compare as the
 * lambda objects themselves, so two instances built from different lambdas are unequal even when
 * all their text matches.
 */
data class RadioDialogColumnContent(
    val title: String?,
    val items: RadioDialogDataItems?,
    val onItemSelected: (Any?) -> Unit,
    val onDismissButtonClicked: (() -> Unit)?,
    val dismissButtonText: String?,
    val onConfirmButtonClicked: (() -> Unit)?,
    val confirmButtonText: String?,
    val textButtonColor: Color
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    style = MaterialTheme.typography.h6
                )
            }
            // The 16dp end padding keeps the choices off the right edge; there is no bottom
            // padding because the button row's 8dp supplies the gap.
            items?.let {
                Box(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    RadioDialogItems(
                        items = it,
                        onItemSelected = onItemSelected
                    )
                }
            }
            // Buttons are shown only when both the handler and the label are present
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Dismiss is emitted before confirm and Arrangement.End pushes both to the right,
                // so dismiss sits left of confirm and a lone button sits at the far right; with
                // neither button the row still takes 16dp of height from its 8dp padding.
                onDismissButtonClicked?.let { dismiss ->
                    dismissButtonText?.let {
                        TextButton(onClick = dismiss) {
                            Text(
                                text = it,
                                color = textButtonColor
                            )
                        }
                    }
                }
                onConfirmButtonClicked?.let { confirm ->
                    confirmButtonText?.let {
                        TextButton(onClick = confirm) {
                            Text(
                                text = it,
                                color = textButtonColor
                            )
                        }
                    }
                }
            }
        }
    }
}
