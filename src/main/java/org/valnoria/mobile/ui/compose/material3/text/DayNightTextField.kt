/*
 * Passes every argument straight to Material 3's TextField, exposing only some of its parameters,
 * with colors as the one styling hook.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A TextField drawn with the colors the caller picked for the day or night theme.
 */
@Composable
fun DayNightTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) {
    // maxLines is derived from singleLine when not given, so singleLine = true alone gives 1 and
    // false alone gives Int.MAX_VALUE. Parameters not exposed here, such as a placeholder or error
    // state, keep TextField's defaults.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors,
    )
}
