package org.valnoria.fir.ux.issues.details.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.Banner

/** Tells that the expected completion date changed, with help and dismiss actions. */
@Composable
fun CompletionDateChangedBanner(onHelpClicked: () -> Unit, onDismissClicked: () -> Unit) {
    Banner {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.expected_completion_date_changed) + " " + stringResource(R.string.expected_completion_date_changed_more_details))
            Row {
                TextButton(onClick = onHelpClicked) { Text(stringResource(R.string.help)) }
                TextButton(onClick = onDismissClicked) { Text(stringResource(R.string.close)) }
            }
        }
    }
}
