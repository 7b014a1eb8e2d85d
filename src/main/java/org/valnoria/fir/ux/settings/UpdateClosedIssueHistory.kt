/*
 * Sends a new closed-issue history value and shows an error toast for failed statuses.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.collectLatest
import org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate

internal suspend fun SettingsViewModel.updateClosedIssueHistory(value: Long) {
    // collectLatest suspends until the update flow completes, so callers wait for the whole
    // request.
    userRepository.updateClosedIssueHistoryFlow(DtoHistoryUpdate(value)).collectLatest { status ->
        showIssueHistoryError(status)
    }
}
