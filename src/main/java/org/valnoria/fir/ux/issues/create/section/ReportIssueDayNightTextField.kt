/*
 * Wraps AppDayNightTextField with padding, a required-field error message and scrolling that keeps
 * the field visible while it is focused and edited. Focus changes update isFocused; gaining focus
 * starts a delayed bringIntoView on the remembered coroutine scope. Each edit passes the text to
 * the caller first, then asks for visibility again, but only while the field is focused. An error
 * passed in by the caller takes precedence over the required message.
 */
package org.valnoria.fir.ux.issues.create.section

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppDayNightTextField

@Composable
fun ReportIssueDayNightTextField(
    value: String,
    label: String,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean = false,
    maxLength: Int? = null,
    error: String? = null,
    isRequired: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()

    // Whether this field currently has focus
    var isFocused by remember { mutableStateOf(false) }

    // Remembered so the same requester lives across recompositions; it is attached to the modifier
    // below so bringIntoView targets this field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { focusState ->
            isFocused = focusState.isFocused
            if (focusState.isFocused) {
                scope.launch {
                    // Waits 400 ms after focus arrives before scrolling, so the request runs after
                    // that pause rather than at the moment of focus.
                    delay(400)
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }
    val valueChange: (String) -> Unit = {
        onValueChange(it)
        scope.launch {
            // isFocused is read when the coroutine runs, not when the edit happened, so an edit to
            // a field that is no longer focused does not scroll.
            if (isFocused) {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
    // For example, with isRequired true and a value of "  ", the required message shows unless
    // error is non-null; an empty value with isRequired false shows no error.
    val agreeError = isRequired && value.isBlank()
    AppDayNightTextField(
        value = value,
        onValueChange = valueChange,
        modifier = modifier,
        label = { Text(label) },
        error = error ?: if (agreeError) stringResource(R.string.error_required) else null,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLength = maxLength,
    )
}
