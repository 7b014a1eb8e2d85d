package org.valnoria.ldsaccount.ux.pin

import androidx.compose.ui.unit.dp

// Widest the PIN keypad column grows on large screens
internal object ForLargeConst {
    val maxWidth = 480.dp
}
