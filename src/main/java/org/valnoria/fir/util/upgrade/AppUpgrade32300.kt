package org.valnoria.fir.util.upgrade

import android.app.Application
import co.touchlab.kermit.Logger
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.datasource.DataStateManager

class AppUpgrade32300(
    private val application: Application,
    private val dataStateManager: DataStateManager
) {
    fun migrateTo32300() {
        Logger.d("Begin Migrate to 32300")

        // runBlocking blocks the caller until logout finishes, so the old preference files are
        // deleted only afterwards.
        runBlocking {
            // An Application is no activity, so this signs out without the web step.
            dataStateManager.logout(null)
        }
        // Delete old shared prefs by name
        application.deleteSharedPreferences("oauth")
        application.deleteSharedPreferences("OauthConfig")

        Logger.d("Finished migrating to 32300")
    }
}
