/*
 * Renders an app bar title as a vertically centered, start-aligned column, with the title in
 * titleLarge and marked as a heading for accessibility, and an optional subtitle in bodySmall
 * beneath it. Both texts share the same wrapping, overflow and line-limit settings, which default
 * to a single clipped line.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AppBarTitle(
    title: String,
    subtitle: String?,
    softWrap: Boolean = false,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = 1,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.semantics { heading() },
            text = title,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            style = MaterialTheme.typography.titleLarge
        )

        // A null, empty or whitespace-only subtitle adds no second line, so the title stays alone
        // and centered.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
