package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Banner draws a full-width surface in the scheme's surfaceContainer color and places the caller's
 * content inside it; the caller's modifier goes to the inner row, not to the surface.
 */
@Composable
fun Banner(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surfaceContainer) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
