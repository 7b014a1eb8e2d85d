/*
 * Wraps the initial text in mutable state with the cursor after its last character; null gives
 * empty text and cursor 0.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal fun initialTextFieldValue(initialTextFieldText: String?) = mutableStateOf(
    TextFieldValue(
        text = initialTextFieldText.orEmpty(),
        selection = TextRange(initialTextFieldText?.length ?: 0)
    )
)
