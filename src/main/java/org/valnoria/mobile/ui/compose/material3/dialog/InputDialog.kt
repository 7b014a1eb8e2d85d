/*
 * Renders dialogs for the values published in a flow of nullable DialogUiState and provides
 * helpers that write to that flow. HandleDialogUiState collects the flow and passes any non-null
 * state to LibraryDialogs, which picks the dialog for its concrete type. Each state-based overload
 * reads its texts from the state and calls a parameter-based overload that builds the UI. A dialog
 * stays visible until something sets the flow back to null, as dismissDialog does. The callbacks
 * in the state decide whether that happens.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.text.DayNightTextField

@Composable
fun HandleDialogUiState(
    dialogUiState: StateFlow<DialogUiState?>,
    onShowDialog: @Composable (dialogUiState: DialogUiState) -> Unit = { LibraryDialogs(it) },
) {
    // Collection is tied to the lifecycle, so emissions are not collected while the owner is below
    // STARTED.
    val state by dialogUiState.collectAsStateWithLifecycle()
    // A null state composes nothing, so setting the flow to null removes whatever dialog was
    // showing.
    state?.let { onShowDialog(it) }
}

@Composable
fun LibraryDialogs(state: DialogUiState) {
    // Any other DialogUiState subtype falls into the empty branch and shows nothing, while the
    // flow still holds it.
    when (state) {
        is InputDialogUiState -> InputDialog(state = state)
        is MessageDialogUiState -> MessageDialog(state = state)
        is RadioDialogUiState -> RadioDialog(state = state)
        else -> {}
    }
}

@Composable
fun InputDialog(
    state: InputDialogUiState,
) {
    // Text lambdas from the state are resolved to strings here, on each composition. Keyboard
    // options, dialog properties and colors are not carried by the state, so defaults and theme
    // colors are used.
    InputDialog(
        onDismissRequest = state.onDismissRequest,
        title = state.title?.invoke(),
        textFieldLabel = state.textFieldLabel(),
        initialTextFieldText = state.initialTextFieldText(),
        confirmButtonText = state.confirmButtonText(),
        onConfirm = state.onConfirm,
        dismissButtonText = state.dismissButtonText(),
        onDismiss = state.onDismiss,
        options = KeyboardOptions.Default,
        maxLines = state.maxLines,
        properties = DialogProperties(),
        surfaceColor = MaterialTheme.colorScheme.surface,
        primaryColor = MaterialTheme.colorScheme.primary,
    )
}

@Composable
fun InputDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    text: String? = null,
    textFieldLabel: String?,
    initialTextFieldText: String?,
    confirmButtonText: String?,
    onConfirm: ((String) -> Unit)?,
    dismissButtonText: String?,
    onDismiss: (() -> Unit)?,
    options: KeyboardOptions,
    maxLines: Int,
    properties: DialogProperties,
    surfaceColor: Color,
    primaryColor: Color,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // The saver keeps only the text, so cursor and selection are not restored after recreation.
    // The initializer runs only on first composition, so a later change to initialTextFieldText
    // does not replace what is in the field.
    var textFieldValueState by rememberSaveable(
        saver = Saver<MutableState<TextFieldValue>, String>(
            save = { it.value.text },
            restore = { mutableStateOf(TextFieldValue(it)) }
        )
    ) { mutableStateOf(TextFieldValue(initialTextFieldText ?: "")) }

    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // In dark theme the field uses the stock colors. Otherwise both focused and unfocused
    // containers take the surface color.
    val textFieldColors = if (isSystemInDarkTheme()) TextFieldDefaults.colors() else TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
    )

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = surfaceColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(DialogDefaults.DialogPadding),
            ) {
                title?.also {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }

                text?.also {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                val keyboardController = LocalSoftwareKeyboardController.current
                DayNightTextField(
                    value = textFieldValueState,
                    onValueChange = { textFieldValueState = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .focusRequester(focusRequester)
                        .testTag("DialogInputField"),
                    label = textFieldLabel?.let { hint -> { Text(hint) } },
                    keyboardOptions = options.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = maxLines <= 1,
                    maxLines = maxLines,
                    colors = textFieldColors
                )

                // Keyed on Unit, so focus is requested once when this content enters composition,
                // not on every recomposition or keystroke.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A button appears only when both its callback and its label are non-null.
                    // With End arrangement, dismiss sits to the left of confirm.
                    if (onDismiss != null && dismissButtonText != null) {
                        TextButton(onClick = { onDismiss() }) {
                            Text(
                                text = dismissButtonText,
                                color = primaryColor
                            )
                        }
                    }
                    if (onConfirm != null && confirmButtonText != null) {
                        // onConfirm receives the current text but the dialog is not closed here.
                        // Closing is left to the callback, for example by clearing the flow.
                        TextButton(onClick = { onConfirm(textFieldValueState.text) }, enabled = true) {
                            Text(
                                text = confirmButtonText,
                                color = primaryColor
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MessageDialog(
    state: MessageDialogUiState,
) {
    // The confirm callback is wrapped so state.onConfirm is read at click time. It stays null when
    // absent, so MessageDialog omits the confirm button.
    MessageDialog(
        onDismissRequest = state.onDismissRequest,
        title = state.title?.invoke(),
        text = state.text?.invoke(),
        testTag = state.testTag,
        confirmButtonText = state.confirmButtonText,
        onConfirm = if (state.onConfirm != null) {
            { state.onConfirm?.invoke() }
        } else {
            null
        },
        dismissButtonText = state.dismissButtonText,
        onDismiss = state.onDismiss,
    )
}

@Composable
fun MessageDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    text: String?,
    testTag: String?,
    confirmButtonText: (@Composable () -> String)?,
    onConfirm: (() -> Unit)?,
    dismissButtonText: (@Composable () -> String)?,
    onDismiss: (() -> Unit)?,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Composition throws IllegalArgumentException when both title and text are null.
    require(title != null || text != null) { "Title or Text is required (if visible)" }

    // The test tag is applied only when one is supplied. Otherwise the dialog gets a bare
    // Modifier.
    var modifier: Modifier = Modifier
    if (testTag != null) {
        modifier = modifier.testTag(testTag)
    }

    // AlertDialog calls onDismissRequest when the user dismisses it outside the buttons, such as
    // by back press or a tap outside the dialog.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            if (onConfirm != null && confirmButtonText != null) {
                // Labels stay as composable lambdas and are invoked inside the button content.
                TextButton(onClick = onConfirm) {
                    Text(text = confirmButtonText())
                }
            }
        },
        modifier = modifier,
        dismissButton = {
            if (onDismiss != null && dismissButtonText != null) {
                TextButton(onClick = onDismiss) {
                    Text(text = dismissButtonText())
                }
            }
        },
        title = if (title != null) {
            { Text(text = title) }
        } else {
            // Passing null instead of an empty slot lets AlertDialog leave out the title area
            // entirely.
            null
        },
        text = if (text != null) {
            { Text(text = text) }
        } else {
            null
        },
        tonalElevation = tonalElevation,
    )
}

@Composable
fun RadioDialog(
    state: RadioDialogUiState,
) {
    // text is always null here, so a radio dialog built from state never shows body text.
    RadioDialog(
        items = state.items,
        onConfirm = state.onConfirm,
        onDismissRequest = state.onDismissRequest,
        title = state.title(),
        text = null,
        onDismiss = state.onDismiss,
        confirmButtonText = state.confirmButtonText(),
        dismissButtonText = state.dismissButtonText(),
    )
}

@Composable
fun RadioDialog(
    items: RadioDialogDataItems,
    onConfirm: (String) -> Unit,
    onDismissRequest: () -> Unit,
    title: String?,
    text: String?,
    onDismiss: () -> Unit,
    confirmButtonText: String,
    dismissButtonText: String,
    surfaceColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // The layout mirrors the input dialog: a Dialog with a Surface and a padded column of title,
    // optional text, content and a button row.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = surfaceColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(DialogDefaults.DialogPadding),
            ) {
                title?.also {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }

                text?.also {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // the selection is kept locally until the confirm button is pressed
                var selectedItem by remember { mutableStateOf(items.selectedItem) }
                // The items are copied with the local selection so the list highlights the pending
                // choice, not the one in the state. The remember has no key, so a new items value
                // does not reset the choice. The choice also does not survive activity recreation.
                RadioDialogItems(
                    items = items.copy(selectedItem = selectedItem),
                    onItemSelected = { selectedItem = it.item }
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The dismiss button calls onDismiss, not onDismissRequest. Both buttons are
                    // always shown because their labels and callbacks are non-null.
                    TextButton(onClick = onDismiss) {
                        Text(text = dismissButtonText)
                    }
                    // When nothing is selected, selectedItem is null and the confirm press does
                    // nothing.
                    TextButton(onClick = { selectedItem?.let(onConfirm) }) {
                        Text(text = confirmButtonText)
                    }
                }
            }
        }
    }
}

@Composable
fun RadioDialogItems(
    items: RadioDialogDataItems,
    onItemSelected: (RadioDialogDataItem) -> Unit,
) {
    // selectableGroup groups the rows for accessibility services. verticalScroll lets a long list
    // scroll inside the dialog.
    Column(
        modifier = Modifier
            .selectableGroup()
            .verticalScroll(rememberScrollState()),
    ) {
        val selectedItem = items.selectedItem
        // Selection is by equality of item.item with the selected value, so two items with equal
        // values would both show as selected.
        items.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .selectable(
                        selected = item.item == selectedItem,
                        role = Role.RadioButton,
                        onClick = { onItemSelected(item) }
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null because the row already handles clicks. This button only
                // displays the state.
                RadioButton(
                    selected = item.item == selectedItem,
                    onClick = null
                )
                Text(
                    text = item.text(),
                    modifier = Modifier.padding(start = 16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Clearing the flow makes HandleDialogUiState compose nothing, which closes the current dialog.
 */
fun MutableStateFlow<DialogUiState?>.dismissDialog() {
    value = null
}

/**
 * By default the confirm button is shown with a no-op callback that still closes the dialog
 * through the wrapper below. The dismiss button is hidden because onDismiss is null, even though
 * its label has a default. Back press or outside tap clears the flow.
 */
fun MutableStateFlow<DialogUiState?>.showMessageDialog(
    title: (@Composable () -> String)? = null,
    text: (@Composable () -> String)? = null,
    confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    onConfirm: (() -> Unit)? = {},
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = { dismissDialog() },
) {
    // Assigning replaces any dialog already in the flow instead of queueing behind it.
    value = MessageDialogUiState(
        title = title,
        text = text,
        confirmButtonText = confirmButtonText,
        dismissButtonText = dismissButtonText,
        onConfirm = if (onConfirm != null) {
            {
                // dismissDialog runs before onConfirm, so any dialog that onConfirm puts into this
                // flow stays shown.
                dismissDialog()
                onConfirm()
            }
        } else {
            // A null onConfirm stays null so MessageDialog shows no confirm button.
            null
        },
        onDismiss = if (onDismiss != null) {
            {
                // Same order as confirm: a dialog shown from onDismiss stays shown.
                dismissDialog()
                onDismiss()
            }
        } else {
            // A null onDismiss stays null so MessageDialog shows no dismiss button.
            null
        },
        onDismissRequest = { onDismissRequest() },
    )
}
