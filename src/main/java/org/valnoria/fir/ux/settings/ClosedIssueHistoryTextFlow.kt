/*
 * Exposes a closed-issue history flow as a flow of label strings by collecting the source through
 * the text collector, one label per value.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory

class ClosedIssueHistoryTextFlow(private val source: Flow<DtoClosedIssueHistory>, private val model: SettingsViewModel): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ClosedIssueHistoryTextCollector(collector, model))
    }
}
