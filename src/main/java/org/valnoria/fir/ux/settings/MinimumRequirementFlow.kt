/*
 * Turns a flow of nullable strings into non-null strings by collecting the source through the
 * minimum-requirement collector, one value at a time.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MinimumRequirementFlow(private val source: Flow<String?>, private val model: SettingsViewModel): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MinimumRequirementCollector(collector, model))
    }
}
