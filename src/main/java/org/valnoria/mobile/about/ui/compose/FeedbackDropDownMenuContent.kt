/*
 * Renders a text field that anchors an exposed dropdown menu of category strings. The field reads
 * its value and error from the two StateFlows and reports typed edits through onChange. Picking a
 * category sends it through that same onChange and closes the menu by setting the shared expanded
 * state to false. That state also drives the trailing arrow icon. The instance is invoked with an
 * ExposedDropdownMenuBoxScope, so it must be called inside such a box.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
internal class FeedbackDropDownMenuContent(
    val label: String,
    val fieldDataFlow: StateFlow<String>,
    val onChange: (String) -> Unit,
    val errorTextFlow: StateFlow<String?>,
    val expanded: MutableState<Boolean>,
    val categories: List<String>,
) {

    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        scope.apply {
            FeedbackTextField(
                label = label,
                valueFlow = fieldDataFlow,
                onValueChange = onChange,
                errorFlow = errorTextFlow,
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                },
            )

            // A dismiss request, such as tapping outside, only closes the menu and sends nothing
            // to onChange.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // remember is keyed on onChange and category, so each item's click lambda is
                // rebuilt only when either changes; an empty list opens a menu with no items.
                categories.forEach { category ->
                    val onClick = remember(onChange, category) {
                        {
                            onChange(category)
                            expanded.value = false
                        }
                    }
                    DropdownMenuItem(
                        text = { Text(text = category) },
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
