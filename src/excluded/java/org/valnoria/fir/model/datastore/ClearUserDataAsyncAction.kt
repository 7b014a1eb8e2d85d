package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.first

class ClearUserDataAsyncAction(private val source: AppPreferenceDataSource) {

    /**
     * All three values are read with first() before the user data is cleared, so each setter
     * receives the value captured at the start.
     */
    suspend operator fun invoke() {
        val initialRemoteConfigComplete = source.initialRemoteConfigCompleteFlow.first()
        val lastInstalledVersionCode = source.lastInstalledVersionCodeFlow.first()
        val workSchedulerVersion = source.workSchedulerVersionFlow.first()

        source.clearUserInfo()
        source.setInitialRemoteConfigComplete(initialRemoteConfigComplete)
        source.setInitialRemoteConfigComplete(initialRemoteConfigComplete)
        source.setLastInstalledVersionCode(lastInstalledVersionCode)
        source.setWorkSchedulerVersion(workSchedulerVersion)
    }
}
