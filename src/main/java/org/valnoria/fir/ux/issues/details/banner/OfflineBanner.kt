package org.valnoria.fir.ux.issues.details.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.Banner

/** Tells that the issue is not synced yet; the close button dismisses it. */
@Composable
fun OfflineBanner(onDismissClicked: () -> Unit) {
    Banner(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.issue_details_offline_banner), modifier = Modifier.weight(1f))
        IconButton(onClick = onDismissClicked) { Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close)) }
    }
}
