/*
 * Runs version-gated migrations by comparing the stored last installed version code against fixed
 * thresholds, then records 33355.
 */
package org.valnoria.fir.util.upgrade

import android.app.Application
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class AppUpgradeUtil(
    private val application: Application,
    private val dataStateManager: DataStateManager,
    private val prefs: AppPreferenceDataSource,
) {
    suspend fun upgradeApp() {
        val lastInstalledVersionCode = prefs.lastInstalledVersionCodeFlow.first()

        // Zero means no version was stored, so it is treated as a fresh install: nothing is
        // migrated and 33355 is stored directly.
        if (lastInstalledVersionCode == 0) {
            Logger.d("New install - skipping upgrade")
            prefs.setLastInstalledVersionCode(33355)
            return
        } else if (lastInstalledVersionCode < 32300) {
            AppUpgrade32300(application, dataStateManager).migrateTo32300()
        }

        // The checks add up, so a stored 32000 runs the 32300 migration, resets the lane to PROD
        // and logs out again.
        if (lastInstalledVersionCode < 33100) {
            prefs.setNetworkLane(NetworkLane.PROD)
        }

        if (lastInstalledVersionCode < 33316) {
            dataStateManager.logout(null)
        }

        prefs.setLastInstalledVersionCode(33355)
    }
}
