package org.valnoria.fir.ux.settings

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import java.util.concurrent.TimeUnit
import androidx.room.Room
import com.okta.webauthenticationui.WebAuthentication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valdaza.mobile.commons.util.EncryptUtil
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeLocalSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.repository.user.UserLocalSource
import org.valnoria.fir.datasource.repository.user.UserRemoteSource
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.MockEngineProvider
import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource
import org.valnoria.fir.datasource.webservice.service.CdnService
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.datasource.webservice.service.MPPService
import org.valnoria.fir.di.DefaultCoroutineDispatchers
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.stubs.StandIns
import org.valnoria.fir.stubs.StandInServer
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel
import org.valnoria.fir.ux.settings.info.InfoViewModel
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.ux.settings.notifications.Notification
import org.valnoria.fir.ux.settings.notifications.NotificationGroup
import org.valnoria.fir.ux.settings.notifications.NotificationSettings
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.ux.featured.AppListActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric

/** The settings group's view models, built as their di definitions build them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsGroupTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val standIns = StandIns.start(app)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The preference source comes from the companion, which returns the first instance it created
     * to every later call.
     */
    private val prefs = prefs(app)
    /**
     * auth, http and users are assigned in the init block below, which runs after the initializers
     * above it.
     */
    private val auth: AuthenticationManager
    private val config = RemoteConfig(prefs, EncryptUtil())
    private val http: HttpClientProvider
    private val users: UserRepository

    init {
        // Dropping the cached OauthPrefs instance keeps a fresh AuthenticationManager from reusing
        // an earlier sign-in.
        OauthPrefs.INSTANCE = null
        auth = AuthenticationManager(app, OauthConfiguration.DevClassic)
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "member1")
        // Blocks until the sign-in and the lane change have finished, before the clients below are
        // built.
        runBlocking { auth.signInWeb(app); prefs.setNetworkLane(NetworkLane.PROD) }
        http = HttpClientProvider(prefs, auth, MobileDevUtilWrapper(app), MockEngineProvider(app), config)
        val fir = FirService(http)
        // UserRepository gets its own IssueTypeRepository and sources built on the same database,
        // prefs and FirService.
        users = UserRepository(
            scope, DefaultCoroutineDispatchers(), FacilityLocalSource(db, config), FacilityRemoteSource(fir),
            IssueTypeRepository(prefs, IssueTypeRemoteSource(fir), IssueTypeLocalSource(db)), prefs,
            UserLocalSource(scope, auth, prefs), UserRemoteSource(fir, MPPService(http)),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(WebAuthentication.USERNAME_PROPERTY)
        standIns.stop()
        db.close()
    }

    // The view models share their flows while subscribed, so one collector runs while this waits,
    // up to 30 s: on a loaded machine a first request to the stand-ins has taken over 10 s. The main
    // looper's clock moves on with it, for the view models' delays.
    private fun <T> StateFlow<T>.await(tries: Int = 1500, until: (T) -> Boolean): T {
        val job = scope.launch { collect {} }
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            // The collector is cancelled on both exits; if the predicate never holds, the last
            // value is returned for the caller to assert on.
            if (until(value)) return value.also { job.cancel() }
            Thread.sleep(20)
        }
        job.cancel()
        return value
    }

    @Test
    fun theDeveloperSectionIsShownOnlyInDevMode() = runBlocking {
        val network = NetworkUtil(app.getSystemService(ConnectivityManager::class.java)!!)
        fun model() = SettingsViewModel(
            AboutUtil(app), app, auth, MaintenanceModeRepository(scope, CdnRemoteSource(network, CdnService(http)), prefs),
            prefs, config, users, WorkScheduler(app, prefs),
        )
        standIns.devInfo.devModeEnabled = false
        prefs.checkDevMode()
        // tries = 100 waits about 2 s for a true that must not come, then returns the false value.
        assertEquals(false, model().getUiState().isDevModeFlow.await(tries = 100) { it == true })

        standIns.devInfo.devModeEnabled = true
        prefs.checkDevMode()
        assertEquals(true, model().getUiState().isDevModeFlow.await { it == true })
    }

    @Test
    fun featuredAppsOpensTheListThatTheCdnServes() {
        standIns.cdn.files["apps/index.json"] = StandInServer.Reply(200, """{"codes":["eng"]}""".toByteArray())
        standIns.cdn.files["apps/eng.json"] = StandInServer.Reply(200, """{"apps":[{"name":"Sample Notes","package":"org.example.notes","icon":"${standIns.cdn.baseUrl}notes.png"}]}""".toByteArray())
        val network = NetworkUtil(app.getSystemService(ConnectivityManager::class.java)!!)
        // A plain activity stands in as the screen from which the click starts the featured-apps
        // list.
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()
        SettingsViewModel(
            AboutUtil(app), app, auth, MaintenanceModeRepository(scope, CdnRemoteSource(network, CdnService(http)), prefs),
            prefs, config, users, WorkScheduler(app, prefs),
        ).getUiState().onFeaturedAppsClicked(settings)
        // Starts the activity that the click launched, using the intent it recorded.
        val list = Robolectric.buildActivity(AppListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val apps = list.findViewById<RecyclerView>(R.id.aboutRecyclerView)!!.adapter!!
        // The list starts from the library's built-in eight apps; the sync replaces them with the CDN's one.
        var tries = 0
        // Polls up to 1500 times until the list shows exactly the one served app.
        while (apps.itemCount != 1 && tries++ < 1500) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(1, apps.itemCount)
    }

    @Test
    fun theChosenTimeZoneIsSentAndStored() = runBlocking {
        // The start syncs the settings (the zone list among them) before the screen can be opened.
        users.syncSettings()
        val model = PreferredTimeZoneViewModel(prefs, users)
        val items = model.uiState.itemsFlow.await { it.isNotEmpty() }
        // The failure message prints the zone count and both base URLs, to tell a missing zone
        // from a wrong endpoint.
        assertTrue("${items.size} zones; API ${config.getString(RemoteConfig.Key.API_BASE_URL)}, stand-in ${standIns.api.baseUrl}", items.any { it.item == "America/Denver" })

        // The clicked item is passed unselected; the view model then marks it selected.
        model.uiState.onItemClicked(SelectableItem("America/Denver", false))

        // single { it.selected } also checks that exactly one zone is selected.
        assertEquals("America/Denver", model.uiState.itemsFlow.await { list -> list.any { it.selected && it.item == "America/Denver" } }.single { it.selected }.item)
        // The choice is stored in prefs as well as sent.
        assertEquals("America/Denver", prefs.selectedTimeZoneFlow.first())
    }

    @Test
    fun aChangedNotificationIsSavedToTheServer() = runBlocking {
        val events = NotificationGroup("Events", listOf(Notification("issueCreated", "Issue created", false)))
        // Seeds the server with one event notification switched off, waiting until the update is
        // no longer Running.
        users.updateNotificationSettingsFlow(NotificationSettings(null, events)).first { it != AsyncStatus.Running.INSTANCE }
        val model = NotificationsViewModel(prefs, app, users)
        // The screen collects hasChangesFlow, which keeps the server copy loading.
        val screen = scope.launch { model.uiState.hasChangesFlow.collect {} }
        val switch = model.uiState.notificationSettingsFlow.await { it?.events != null }!!.events!!.values.single()
        // Right after loading nothing has changed yet.
        assertFalse(model.uiState.hasChangesFlow.value)

        model.uiState.onNotificationChanged(switch.copy(value = true))
        assertTrue(model.uiState.hasChangesFlow.await { it })
        model.saveNotificationStates()
        // Waits for the dialog with an onConfirm, which comes once the save has finished.
        model.uiState.dialogUiStateFlow.await { (it as? MessageDialogUiState)?.onConfirm != null }

        // The first screen's collector is stopped, so the new view model below loads its own copy
        // from the server.
        screen.cancel()
        val reloaded = NotificationsViewModel(prefs, app, users).uiState
        scope.launch { reloaded.hasChangesFlow.collect {} }
        // The reloaded switch is on, so the change reached the server.
        assertTrue(reloaded.notificationSettingsFlow.await { it?.events != null }!!.events!!.values.single().value)
    }

    @Test
    fun expiringTheAccessTokenShowsItInvalid() {
        val model = InfoViewModel(auth)
        // The signed-in token starts valid, and expiring it turns the flow false.
        assertTrue(model.uiState.isAccessTokenValidFlow.await { it })
        model.uiState.onExpireAccessToken()
        assertFalse(model.uiState.isAccessTokenValidFlow.await { !it })
    }

    companion object {
        /**
         * Kept on the companion, so it lives beyond a single test instance and is built on its own
         * scope.
         */
        private var prefs: AppPreferenceDataSource? = null
        fun prefs(app: Application) = prefs ?: AppPreferenceDataSource(
            app, CoroutineScope(SupervisorJob()), HttpLoggingInterceptor(), Json,
        ).also { prefs = it }
    }
}
