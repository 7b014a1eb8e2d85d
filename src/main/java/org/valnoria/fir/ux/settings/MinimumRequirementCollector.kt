/*
 * Passes each incoming string on unchanged, or passes the remote config's minimum software
 * requirements value when the incoming string is null.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.FlowCollector

class MinimumRequirementCollector(private val collector: FlowCollector<String>, private val model: SettingsViewModel): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value ?: model.remoteConfig.getString("minimumSoftwareRequirements"))
    }
}
