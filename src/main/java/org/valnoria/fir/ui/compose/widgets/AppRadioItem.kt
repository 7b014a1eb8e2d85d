/*
 * Draws one radio option as a full-width row, 45dp tall, with a radio button and a text label. The
 * whole row takes the click and carries the radio semantics, not the button itself. When disabled,
 * the row is not selectable at all, and the button and label are drawn at half opacity.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun AppRadioItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, then width and height are fixed. The selectable modifier
    // is chained only when enabled, so a disabled row ignores taps and exposes no radio role.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp)
            .then(if (!disabled) Modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick) else Modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the button is not a separate touch target. Taps and the selected
        // state are handled once, by the row's selectable modifier.
        RadioButton(
            selected = selected,
            modifier = if (disabled) Modifier.alpha(0.5f) else Modifier,
            onClick = null,
        )
        // The label gets the same half-opacity dimming as the button, so a disabled row looks
        // uniformly faded.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 16.dp)
                .then(if (disabled) Modifier.alpha(0.5f) else Modifier),
        )
    }
}
