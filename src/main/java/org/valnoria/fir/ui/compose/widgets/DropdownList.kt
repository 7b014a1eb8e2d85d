package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One choice of a dropdown: text is what the open list shows, selectedValue what the field shows
 * once the option is chosen.
 */
data class DropdownOption(val id: Int, val text: String, val selectedValue: String)

/**
 * A read-only field showing selectedValue; a tap opens the options. errorText shows while nothing
 * is selected.
 */
@Composable
fun DropdownList(
    label: String,
    options: List<DropdownOption>,
    errorText: String?,
    onSelectionChanged: (DropdownOption) -> Unit,
    selectedValue: String,
    modifier: Modifier = Modifier,
) {
    DropdownField(selectedValue, options, { it.text }, onSelectionChanged, modifier.padding(horizontal = 16.dp, vertical = 8.dp), label, errorText.takeIf { selectedValue.isBlank() })
}

/**
 * A read-only field showing the selected option's text; a tap opens the options.
 */
@Composable
fun <T> FilterDropdownMenu(
    selectedOption: T,
    mapOptionToText: @Composable (T) -> String,
    dropdownOptions: List<T>,
    onSelectedOptionChanged: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownField(mapOptionToText(selectedOption), dropdownOptions, mapOptionToText, onSelectedOptionChanged, modifier)
}

@Composable
private fun <T> DropdownField(
    value: String,
    options: List<T>,
    optionText: @Composable (T) -> String,
    onSelected: (T) -> Unit,
    modifier: Modifier,
    label: String? = null,
    error: String? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier.fillMaxWidth()) {
        AppDayNightTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            label = label?.let { { Text(it) } },
            error = error,
            readOnly = true,
            singleLine = true,
        )
        Box(Modifier.matchParentSize().clickable { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(optionText(option)) },
                    onClick = {
                        expanded = false
                        onSelected(option)
                    },
                )
            }
        }
    }
}
