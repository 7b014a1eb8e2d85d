/*
 * Chooses the screen the app opens on and runs startup side work. getStartRoute checks end-of-life
 * data from AboutPrefs, then the sign-in state, then the local authorization expiry, and returns
 * EndOfLifeRoute, WelcomeRoute, IssueListRoute or PinRoute. Once the route is chosen, it may show
 * a dev-mode toast. It also starts the settings sync and maintenance-mode refresh in the
 * application scope, and probes the database, deleting main.db if SQLite reports it corrupt.
 * Navigation behaviour comes from the ViewModelNavigation3Impl delegate.
 */
package org.valnoria.fir.ux.startup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import co.touchlab.kermit.Logger
import java.io.File
import java.io.IOException
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import androidx.navigation3.runtime.NavKey
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.fir.ux.pin.PinRoute
import org.valnoria.fir.ux.welcome.WelcomeRoute
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import android.database.sqlite.SQLiteDatabaseCorruptException
import org.valnoria.mobile.ui.ext.toastLong

class StartupViewModel(
    private val aboutUtil: AboutUtil,
    private val application: Application,
    private val applicationScope: CoroutineScope,
    private val authenticationManager: AuthenticationManager,
    private val dispatchers: CoroutineDispatchers,
    private val mainDatabase: MainDatabase,
    private val maintenanceModeRepository: MaintenanceModeRepository,
    private val prefs: AppPreferenceDataSource,
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val workScheduler: WorkScheduler,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * Keeps the dev-mode toast to once per ViewModel instance, even if getStartRoute is called
     * again.
     */
    private var toastMsgShown = false
    /**
     * Null when the saved state has no issue id. It is passed to both the issue list and PIN
     * routes, so the target issue survives the PIN step.
     */
    private val issueId: Long? = savedStateHandle.get<Long>("org.valnoria.fir.EXTRA_ISSUE_ID")

    @OptIn(ExperimentalTime::class)
    suspend fun getStartRoute(): NavKey {
        // Inside run, return@run only ends route selection. The toast, the background sync and the
        // integrity check below still run for every route.
        val startRoute = run {
            val endOfLifeInfo = AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).endOfLifeInfoFlow.first()
            fun isEndOfLife(): Boolean {
                if (endOfLifeInfo == null) return false
                val truthyConditions = buildList {
                    // A field that is missing or not an integer adds no entry, so it cannot
                    // trigger end of life.
                    endOfLifeInfo.minSdk?.toIntOrNull()?.let { add(android.os.Build.VERSION.SDK_INT < it) }
                    // 33355 is the version code of this build
                    endOfLifeInfo.minVersionCode?.toIntOrNull()?.let { add(33355 < it) }
                    endOfLifeInfo.endDate?.let {
                        try {
                            val endDate = LocalDate.parse(it)
                            // The comparison uses <=, so the app is already end of life on the end
                            // date itself. A date that cannot be parsed is skipped and adds
                            // nothing.
                            add(endDate <= Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date)
                        } catch (e: Exception) {
                            // Ignore parsing errors
                        }
                    }
                }
                // End of life holds if at least one parsed condition is true. For example, a
                // minSdk of "30" on an SDK 29 device adds true.
                return truthyConditions.isNotEmpty() && truthyConditions.any { it }
            }
            if (isEndOfLife()) return@run EndOfLifeRoute

            if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
                return@run WelcomeRoute
            }

            val localAuthorizationExpiration = prefs.localAuthorizationExpirationFlow.first()
            // Work is only scheduled for signed-in users who are not at end of life, before the
            // PIN or issue list decision is made.
            workScheduler.runPeriodicWorkNow()
            workScheduler.syncIssues()

            // An expiry equal to now still counts as valid. A null expiry, or one in the past,
            // sends the user to the PIN screen.
            return@run if (localAuthorizationExpiration != null && !localAuthorizationExpiration.isBefore(Instant.now())) {
                IssueListRoute(issueId)
            } else {
                PinRoute(issueId = issueId)
            }
        }

        val devModeEnabled = prefs.devModeEnabledFlow.first()
        // The preference is nullable, so the toast only appears when it is explicitly true.
        if (devModeEnabled == true && !toastMsgShown) {
            application.toastLong("OAuth (${authenticationManager.oauthConfiguration.name}) - NetworkLane (${prefs.networkLaneFlow.first().name})")
            toastMsgShown = true
        }

        // The application scope lets these calls outlive this ViewModel. They are not awaited, so
        // the route returns without waiting for them.
        applicationScope.launch {
            userRepository.syncSettings()
            maintenanceModeRepository.refreshMaintenanceMode()
        }

        // The query on room_master_table forces the database to open on the io dispatcher.
        // getStartRoute only returns after this probe finishes.
        withContext(dispatchers.io) {
            Logger.d { "TESTING INTEGRITY" }
            try {
                mainDatabase.query(SimpleSQLiteQuery("SELECT * FROM room_master_table")).close()
            } catch (_: SQLiteDatabaseCorruptException) {
                Logger.d { "CAUGHT EXCEPTION" }
                // The file path comes from the context's database path for "main.db".
                val databaseFile = File(application.getDatabasePath("main.db").absolutePath)
                try {
                    if (databaseFile.exists()) {
                        databaseFile.delete()
                    }
                } catch (_: IOException) {
                    // Do nothing
                }
            }
        }

        return startRoute
    }
}
