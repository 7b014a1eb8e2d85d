/*
 * Serializes the closed-issue history settings to a JSON string with the data source's json
 * instance, and stores it under one key of a preferences edit the caller already has open.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory

internal fun AppPreferenceDataSource.applyClosedIssueHistorySettings(
    mutablePreferences: MutablePreferences,
    history: DtoClosedIssueHistory,
) {
    mutablePreferences[AppPreferenceDataSource.Key.CLOSED_ISSUE_HISTORY_SETTINGS] = json.encodeToString(
        DtoClosedIssueHistory.serializer(),
        history
    )
}
