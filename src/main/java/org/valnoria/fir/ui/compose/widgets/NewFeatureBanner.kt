/*
 * Shows a banner announcing a new feature, with a lightbulb icon, a bold title, body text, a
 * divider, a tappable link line and a close button. NewFeatureBanner only passes its two callbacks
 * on to NewFeatureBannerContent, which lays everything out in one row inside Banner. The link line
 * calls onSecondClick and the close button calls onFirstClick. The banner keeps no state of its
 * own.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.fir.R

/**
 * Public entry point that adds nothing and passes both callbacks through unchanged.
 */
@Composable
fun NewFeatureBanner(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    NewFeatureBannerContent(
        onFirstClick = onFirstClick,
        onSecondClick = onSecondClick,
    )
}

@Composable
fun NewFeatureBannerContent(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    Banner {
        // The row fills the width and centres its children vertically, so both icons line up with
        // the middle of the text column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Lightbulb,
                contentDescription = stringResource(R.string.new_feature_available),
                modifier = Modifier.padding(horizontal = 8.dp),
                tint = MaterialTheme.colorScheme.primary,
            )

            // weight(1f) gives the column all the width left after the two icons, so long text
            // wraps instead of pushing the close button out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
            ) {
                Text(
                    text = stringResource(R.string.new_feature_available),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = stringResource(R.string.change_request_banner_text),
                )

                // The 16dp height with 8dp top padding adds space between the body text and the
                // link.
                HorizontalDivider(modifier = Modifier.height(16.dp).padding(top = 8.dp))

                // Only this line responds to taps, and it calls onSecondClick.
                Text(
                    modifier = Modifier.clickable(onClick = onSecondClick),
                    text = stringResource(R.string.change_request_learn_more_about_fir),
                    color = MaterialTheme.colorScheme.primary,
                )
            }

            // Nothing here hides the banner, so the caller must stop showing it when onFirstClick
            // fires.
            IconButton(onClick = onFirstClick) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.close),
                )
            }
        }
    }
}
