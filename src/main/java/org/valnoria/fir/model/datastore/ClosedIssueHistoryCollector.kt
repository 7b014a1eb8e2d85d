/*
 * Turns each preferences snapshot from upstream into one decoded closed-issue history, read from a
 * JSON string setting and passed downstream in the same order.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.nullable
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory

class ClosedIssueHistoryCollector<T>(
    private val downstream: FlowCollector<DtoClosedIssueHistory>,
    private val appPreferenceDataSource: AppPreferenceDataSource,
) : FlowCollector<T> {
    /**
     * Upstream values must be MutablePreferences or the cast throws, and a decoding error
     * propagates out of emit to the collecting coroutine.
     */
    override suspend fun emit(value: T) {
        // A missing setting or a stored JSON null both fall back to an empty history
        val result = (value as MutablePreferences)[AppPreferenceDataSource.Key.CLOSED_ISSUE_HISTORY_SETTINGS]
            ?.let { appPreferenceDataSource.json.decodeFromString(DtoClosedIssueHistory.serializer().nullable, it) }
            ?: DtoClosedIssueHistory()
        downstream.emit(result)
    }
}
