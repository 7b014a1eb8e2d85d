/*
 * Wraps a string collector so that each closed-issue history value it receives is passed on as the
 * formatted day-count label from the application's resources.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.R
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory

class ClosedIssueHistoryTextCollector(private val collector: FlowCollector<String>, private val model: SettingsViewModel): FlowCollector<DtoClosedIssueHistory> {
    override suspend fun emit(value: DtoClosedIssueHistory) {
        collector.emit(model.application.getString(R.string.closed_history_format, value.days.toString()))
    }
}
