/*
 * Observes the maintenance banner state and shows a padded banner, either with an in-progress
 * message or with an upcoming message that includes the formatted timeframe. Any other state shows
 * nothing.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.R
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState

@Composable
fun MaintenanceBanner(
    mainUiStateFlow: StateFlow<MaintenanceModeBannerState>,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes when it returns.
    val mainUiState by mainUiStateFlow.collectAsStateWithLifecycle()

    val content: String? = when (val state = mainUiState) {
        MaintenanceModeBannerState.InProgress -> {
            stringResource(R.string.maintenance_in_progress_message)
        }
        is MaintenanceModeBannerState.Upcoming -> {
            // The timeframe is formatted with the current Context before it is inserted into the
            // upcoming message.
            val dateString = state.timeframe.toDateTimeRangeString(LocalContext.current)
            stringResource(R.string.maintenance_upcoming_message, dateString)
        }
        else -> null
    }

    // A null content means no banner is drawn, so its 16dp padding takes no space either.
    if (content != null) {
        Banner(modifier = modifier.padding(16.dp)) {
            Text(content)
        }
    }
}
