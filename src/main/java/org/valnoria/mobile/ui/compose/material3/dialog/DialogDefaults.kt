package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object DialogDefaults {
    /**
     * The inner padding of a dialog's surface.
     */
    val DialogPadding = PaddingValues(all = 24.dp)
}
