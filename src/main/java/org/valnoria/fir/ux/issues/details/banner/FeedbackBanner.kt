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

/** Asks how the finished work went; each answer opens the feedback screen. */
@Composable
fun FeedbackBanner(onDissatisfiedClicked: () -> Unit, onSatisfiedClicked: () -> Unit) {
    Banner {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.work_for_this_issue_is_complete) + " " + stringResource(R.string.how_did_we_do))
            Row {
                TextButton(onClick = onSatisfiedClicked) { Text(stringResource(R.string.feedback_positive_msg)) }
                TextButton(onClick = onDissatisfiedClicked) { Text(stringResource(R.string.feedback_negative_msg)) }
            }
        }
    }
}
