/*
 * Compose pieces for the about and feedback screens: a scaffold and top bar with a back arrow,
 * plus text fields and a dropdown for a feedback form. The fields hold no text of their own. They
 * read the current value and error message from StateFlows, and pass each accepted edit to an
 * onValueChange callback. Text on screen changes only after the caller writes the edit back into
 * the value flow. The light theme draws outlined fields and the dark theme draws filled ones.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Wraps a Material3 Scaffold. The back arrow always appears, and a null onBack turns it into a
 * no-op. The navigationIcon slot is placed in the trailing actions row, ahead of any actions, not
 * in the leading position. Content receives the scaffold's padding unchanged.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AboutScaffold(
    title: String,
    onBack: (() -> Unit)?,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            AboutTopAppBar(
                title = title,
                navigateBack = { onBack?.invoke() },
                actions = {
                    navigationIcon?.invoke()
                    actions?.invoke(this)
                },
            )
        },
        content = { paddingValues ->
            content(paddingValues)
        }
    )
}

/**
 * Shows the title with an auto-mirrored back arrow in the leading slot. The arrow is drawn even
 * when navigateBack does nothing. The trailing row is empty when actions is null.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AboutTopAppBar(
    title: String,
    navigateBack: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)?,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = navigateBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = { actions?.invoke(this) },
    )
}



/**
 * Multi-line feedback field that enforces a hard character limit and scrolls itself into view. It
 * scrolls when it gains focus and after every accepted edit, so it stays visible above the
 * keyboard as the text grows. The value and error come from StateFlows, and a length counter can
 * be shown under the field.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun FeedbackDescriptionTextField(
    label: String,
    valueFlow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorFlow: StateFlow<String?>,
    showError: Boolean,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    characterCountLimit: Int,

    ) {
    val scope = rememberCoroutineScope()
    // collectAsState recomposes on each emission; if the caller never updates valueFlow from
    // onValueChange, typed text never appears.
    val value = valueFlow.collectAsState().value
    val error = errorFlow.collectAsState().value
    // One requester is remembered across recompositions so the modifier and both callbacks target
    // the same field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val _modifier = modifier
        .fillMaxWidth()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged {
            if (it.isFocused) {
                // bringIntoView suspends, so it runs in the composition-bound scope, which is
                // cancelled when this composable leaves the screen.
                scope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

    // Rejects input beyond the character limit and keeps the field visible while typing
    val onTextChange: (String) -> Unit = {
        if (it.length <= characterCountLimit) {
            // With a limit of 500, an edit producing 501 characters is dropped whole, so an
            // oversized paste is not truncated and the previous text stays.
            onValueChange(it)
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    Column {
        // A non-null but blank message still fills the supporting-text slot, yet leaves the field
        // out of its error state.
        val isError = error.isNullOrBlank().not()
        if (!isSystemInDarkTheme()) {
            OutlinedTextField(
                value = value,
                onValueChange = onTextChange,
                modifier = _modifier,
                singleLine = singleLine,
                label = { Text(label) },
                supportingText = error?.let { { Text(it) } },
                isError = isError,
                keyboardOptions = keyboardOptions,
            )
        } else {
            TextField(
                value = value,
                onValueChange = onTextChange,
                modifier = _modifier,
                singleLine = singleLine,
                label = { Text(label) },
                supportingText = error?.let { { Text(it) } },
                isError = isError,
                keyboardOptions = keyboardOptions,
            )
        }


        // The Box aligns TopStart, but the counter overrides this with CenterEnd, so it sits
        // right-aligned with 16dp side padding.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(16.dp, 0.dp),
            Alignment.TopStart
        ) {


            // The counter is tied to showError, not to the limit; for example, 42 characters with
            // a limit of 500 shows "42/500".
            if (showError) {
                Text(
                    "${value.length}/${characterCountLimit}",
                    Modifier.align(Alignment.CenterEnd),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The expanded flag lives in local remembered state, so it resets when this composable leaves
 * composition. Each expand request flips it rather than using the requested value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackDropDownMenu(
    label: String,
    valueFlow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    itemsList: ArrayList<String>,
    errorFlow: StateFlow<String?> // Parameter for error message
) {
    val isExpanded = remember { mutableStateOf(false) }
    val modifier = Modifier.fillMaxWidth()
    ExposedDropdownMenuBox(
        expanded = isExpanded.value,
        onExpandedChange = { isExpanded.value = !isExpanded.value },
        modifier = modifier
    ) {
        // FeedbackDropDownMenuContent returns a lambda that is invoked with the
        // ExposedDropdownMenuBox scope. It receives the same MutableState, so any change it makes
        // to expanded also drives the box.
        FeedbackDropDownMenuContent(
            label = label,
            fieldDataFlow = valueFlow,
            onChange = onValueChange,
            errorTextFlow = errorFlow, // Pass the error message to the text field
            expanded = isExpanded,
            categories = itemsList,
        )(this)
    }
}

/**
 * General feedback field. chracterLimit actually sets singleLine. A characterCountLimit of -1 (the
 * default) disables length checking. Passing a trailingIcon makes the field read-only, so only
 * that icon's own handling can change the value. With the default errorFlow, the error is always
 * null.
 */
@Composable
public fun FeedbackTextField(
        label : String,
        valueFlow: StateFlow<String>,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        errorFlow: StateFlow<String?> = MutableStateFlow(null),
chracterLimit : Boolean = true,
keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
characterCountLimit: Int = -1,
trailingIcon: (@Composable () -> Unit)? = null
    ) {
        val value = valueFlow.collectAsState().value
        val error = errorFlow.collectAsState().value
        // Same rule as the description field: only a non-blank message turns on the error state.
        val isError = error.isNullOrBlank().not()

        // Both branches take identical parameters and differ only in the outlined versus filled
        // style.
        if (!isSystemInDarkTheme()) {
            OutlinedTextField(
                value = value,
                // A limit of -1 means no limit
                onValueChange = { if (characterCountLimit == -1 || it.length <= characterCountLimit) onValueChange(it) },
                modifier = modifier.fillMaxWidth(),
                singleLine = chracterLimit,
                readOnly = trailingIcon != null,
                label = { Text(label) },
                trailingIcon = trailingIcon,
                supportingText = error?.let { { Text(it) } },
                keyboardOptions = keyboardOptions,
                isError = isError

            )
        } else {
            TextField(
                value = value,
                // A limit of -1 means no limit
                onValueChange = { if (characterCountLimit == -1 || it.length <= characterCountLimit) onValueChange(it) },
                modifier = modifier.fillMaxWidth(),
                singleLine = chracterLimit,
                readOnly = trailingIcon != null,
                label = { Text(label) },
                trailingIcon = trailingIcon,
                supportingText = error?.let { { Text(it) } },
                keyboardOptions = keyboardOptions,
                isError = isError

            )

        }



    }
