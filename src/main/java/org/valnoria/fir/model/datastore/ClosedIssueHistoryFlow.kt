/*
 * Wraps an upstream preferences flow so that collecting it yields one decoded closed-issue history
 * per snapshot.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory

class ClosedIssueHistoryFlow<T>(
    private val upstream: Flow<T>,
    private val appPreferenceDataSource: AppPreferenceDataSource,
) : Flow<DtoClosedIssueHistory> {
    override suspend fun collect(collector: FlowCollector<DtoClosedIssueHistory>) {
        // Nothing runs until collect is called, and each call builds its own collector.
        upstream.collect(ClosedIssueHistoryCollector(collector, appPreferenceDataSource))
    }
}
