package org.valnoria.fir.ux.issues.create

import android.app.Application
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.maps.model.LatLng
import com.okta.webauthenticationui.WebAuthentication
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.EncryptUtil
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.analytics.DefaultAnalytics
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeLocalSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.MockEngineProvider
import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource
import org.valnoria.fir.datasource.webservice.service.CdnService
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.domain.StringResourceImpl
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.stubs.StandIns
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.fir.ux.facility.FacilityMapRoute
import unnamed.Navigation3Action
import org.valnoria.fir.ux.facility.FacilityMapViewModel
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel
import org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Create issue (J9), its e-mail contacts (J10) and the facility search (J11), through the view
 * models built as their di definitions build them, against the API stand-in as user member1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueCreateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val standIns = StandIns.start(app)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others launched on this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * allowMainThreadQueries lets the tests call the DAO straight from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = AppPreferenceDataSource(app, scope, HttpLoggingInterceptor(), Json)
    private val cm = app.getSystemService(ConnectivityManager::class.java)!!
    private val shared = SharedRepository()
    private val strings = StringResourceImpl(app)
    /**
     * These lateinit fields are set only in setUp; reading one before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: RemoteConfig
    private lateinit var facilities: FacilityRepository
    private lateinit var types: IssueTypeRepository
    private lateinit var issues: IssueRepository
    private lateinit var cdn: CdnService

    @Before
    fun setUp() = runBlocking {
        // WorkManager.initialize throws once WorkManager is already set up, so runCatching lets a
        // repeated call pass.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        prefs.setNetworkLane(NetworkLane.PROD)
        // Starts the maintenance timeframe override ten days back; the submit test later moves it
        // to one hour back to get the maintenance dialog.
        prefs.setMaintenanceModeTimeframeOverride(Instant.now().minus(Duration.ofDays(10)), 60)
        // Dropping the cached OauthPrefs instance keeps this sign-in from reusing state left by an
        // earlier test.
        OauthPrefs.INSTANCE = null
        // The sign-in below runs as the user named by this property, which tearDown clears.
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "member1")
        val auth = AuthenticationManager(app, OauthConfiguration.DevClassic)
        auth.signInWeb(app)
        config = RemoteConfig(prefs, EncryptUtil())
        // config is built after the lane is set, and the provider joins prefs, the signed-in auth
        // and the mock engine for both services.
        val provider = HttpClientProvider(prefs, auth, MobileDevUtilWrapper(app), MockEngineProvider(app), config)
        val fir = FirService(provider)
        cdn = CdnService(provider)
        val workScheduler = WorkScheduler(app, prefs)
        // The one IssueLocalSource is given to both the facility and the issue repository, so they
        // share it.
        val issueLocal = IssueLocalSource(db, workScheduler)
        facilities = FacilityRepository(scope, FacilityRemoteSource(fir), FacilityLocalSource(db, config), issueLocal)
        types = IssueTypeRepository(prefs, IssueTypeRemoteSource(fir), IssueTypeLocalSource(db))
        val dispatchers = object : CoroutineDispatchers {
            override fun getIo() = Dispatchers.IO
            override fun getDefault() = Dispatchers.Default
        }
        // NetworkUtil reads cm, whose active network the offline test later nulls through its
        // shadow.
        issues = IssueRepository(app, scope, db, facilities, fir, dispatchers, issueLocal, IssueRemoteSource(fir), types, NetworkUtil(cm), workScheduler)
    }

    @After
    fun tearDown() {
        System.clearProperty(WebAuthentication.USERNAME_PROPERTY)
        db.close()
        standIns.stop()
    }

    /**
     * Polls up to 500 times, each time running main-looper tasks due within 50 ms, then checking,
     * then sleeping 20 ms; it fails with "timed out" if check never returns true.
     */
    private fun until(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Each call builds fresh section use cases and a fresh MaintenanceModeRepository, but reuses
     * the test's repositories and SharedRepository.
     */
    private fun issueCreateViewModel() = IssueCreateViewModel(
        app, prefs,
        GetFacilitySectionUiStateUseCase(ExternalIntents(), shared, strings),
        GetIssueInformationSectionUiStateUseCase(config, strings),
        GetReportedBySectionUiStateUseCase(prefs, strings),
        issues, types, MaintenanceModeRepository(scope, CdnRemoteSource(NetworkUtil(cm), cdn), prefs), shared,
    )

    /** Picks the facility through the facility search, as the user does. */
    private fun searchAndSelectFacility(): FacilityEntity {
        val search = FacilitySearchViewModel(facilities, shared)
        // A subscriber on the view model's scope keeps the results flow collected, so its value
        // moves on from the initial one.
        search.viewModelScope.launch { search.uiState.facilitySearchResultFlow.collect() }
        search.uiState.onSearchTextChanged("meetinghouse")
        until { search.uiState.facilitySearchResultFlow.value.any { it is FacilityEntity } }
        // Only FacilityEntity results count, and single() throws unless exactly one facility
        // matches.
        val facility = search.uiState.facilitySearchResultFlow.value.filterIsInstance<FacilityEntity>().single()
        // Selecting writes the facility into shared; the first test asserts on this.
        search.uiState.onSelected(facility)
        return facility
    }

    private fun fillIn(vm: IssueCreateViewModel) {
        val state = vm.uiState
        state.reportedBySectionUiState.setPhone("555-0100")
        state.reportedBySectionUiState.setEmail("member1@app.example")
        // The phone and email flows are collected after being set, so their values stay active for
        // the submit.
        vm.viewModelScope.launch { state.reportedBySectionUiState.phoneFlow.collect() }
        vm.viewModelScope.launch { state.reportedBySectionUiState.emailFlow.collect() }
        searchAndSelectFacility()
        // Waits for the issue types to load before opening the picker, because the first one is
        // taken below.
        until { state.issueTypesFlow.value.isNotEmpty() }
        state.issueInformationSectionUiState.onIssueTypeClicked()
        (state.bottomSheetUiStateFlow.value as IssueTypeBottomSheetUiState).onIssueTypeSelected(state.issueTypesFlow.value.first())
        // Closes the sheet that was just opened, as dismissing it would.
        state.clearBottomSheetUiState(state.bottomSheetUiStateFlow.value)
        state.issueInformationSectionUiState.setWhatIsTheIssue("Broken door")
        state.issueInformationSectionUiState.setDescribeTheIssue("The door is broken")
        state.issueInformationSectionUiState.setWhereIsTheIssue("Hall")
    }

    @Test
    fun facilitySearchSelectsTheFacilityAndItsLocation() {
        val facility = searchAndSelectFacility()
        assertEquals("1000001", facility.structureNumber)
        assertEquals(facility, shared.selectedFacilityFlow.value)
        assertEquals(LatLng(40.76, -111.89), shared.searchLocationFlow.value)
    }

    @Test
    fun facilityMapTogglesInMultiSelectAndClosesOnSingleSelect() {
        val facility = searchAndSelectFacility()
        val multi = FacilityMapViewModel(app, facilities, shared, FacilityMapRoute(emptyList(), isMultiSelectMode = true))
        multi.uiState.onToggleFacilitySelection(facility)
        assertEquals(listOf(facility), shared.selectedFacilitiesFlow.value)
        // copy() gives an equal but distinct object, so the second toggle removes the facility by
        // equality, not by identity.
        multi.uiState.onToggleFacilitySelection(facility.copy())
        assertEquals(emptyList<FacilityEntity>(), shared.selectedFacilitiesFlow.value)
        // In multi-select mode toggling never navigates.
        assertNull(multi.getNavigationActionFlow().value)
        val single = FacilityMapViewModel(app, facilities, shared, FacilityMapRoute(emptyList()))
        // The search had set selectedFacilityFlow, but by this point it is empty again.
        assertNull(shared.selectedFacilityFlow.value)
        single.uiState.onToggleFacilitySelection(facility)
        assertEquals(facility, shared.selectedFacilityFlow.value)
        // In single-select mode one pick sets the facility and pops the map screen.
        assertTrue(single.getNavigationActionFlow().value is Navigation3Action.Pop)
    }

    @Test
    fun contactsOfferOnlyAValidTypedAddressAndSaveTheSelection() {
        val vm = ContactsViewModel(DefaultAnalytics(org.valnoria.mobile.about.util.AboutUtil(app), app, scope, LdsDeviceUtil(app), config), app, shared)
        val state = vm.uiState
        vm.viewModelScope.launch { state.filterContactsFlow.collect() }
        // "pat@example" has no dot in its domain, so no contact is offered once the term has been
        // applied.
        state.setSearchTerm("pat@example")
        until { state.searchTermFlow.value == "pat@example" }
        assertTrue(state.filterContactsFlow.value.isEmpty())
        state.setSearchTerm("pat@example.org")
        until { state.filterContactsFlow.value.isNotEmpty() }
        val contact = state.filterContactsFlow.value.single()
        // Clicking the same contact twice still leaves one chip saved.
        state.onContactClicked(contact)
        state.onContactClicked(contact)
        state.onSaveClicked()
        // A contact made from a typed address has only its email set; the other two fields are
        // empty strings.
        assertEquals(listOf(ContactChip("", "pat@example.org", "")), shared.createIssueOptionalEmailContactsFlow.value)
    }

    @Test
    fun submitNeedsEveryRequiredFieldAndIsBlockedDuringMaintenance() = runBlocking {
        val vm = issueCreateViewModel()
        // With the form empty, submit shows a validation dialog with no title.
        vm.onSubmitIssueClicked()
        until { vm.dialogUiStateFlow.value != null }
        assertNull((vm.dialogUiStateFlow.value as MessageDialogUiState).title)

        fillIn(vm)
        prefs.setMaintenanceModeTimeframeOverride(Instant.now().minus(Duration.ofHours(1)), 7200)
        // Clearing the dialog makes the next until wait for a new one rather than the old one.
        vm.dialogUiStateFlow.value = null
        vm.onSubmitIssueClicked()
        until { vm.dialogUiStateFlow.value != null }
        // With the timeframe now covering the present, submit shows a titled dialog instead of
        // saving, and no unsynced issue is stored.
        assertNotNull((vm.dialogUiStateFlow.value as MessageDialogUiState).title)
        assertEquals(0, db.issueDao().getUnsyncedIssuesCount())
    }

    @Test
    fun anIssueSubmittedOfflineIsKeptUnsyncedAndAnnounced() = runBlocking {
        val vm = issueCreateViewModel()
        fillIn(vm)
        // A null active network makes the submit take the offline path.
        shadowOf(cm).setActiveNetworkInfo(null)
        // POST_NOTIFICATIONS is granted so the app can post the notification awaited below.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        vm.onSubmitIssueClicked()
        // until takes a plain lambda, so the suspending count runs in its own runBlocking.
        until { runBlocking { db.issueDao().getUnsyncedIssuesCount() } == 1 }
        val issue = db.issueDao().findIssueById(db.issueDao().getUnsyncedIssueUUIDs().single())!!
        assertEquals("Broken door", issue.title)
        assertEquals("555-0100", issue.reportedByPhone)
        // The test passes only once a notification has been posted; until fails otherwise.
        until { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
    }

    @Test
    fun issueInformationAndReportedByRules() {
        // Whatever sheet the use case opens through its callback is stored here.
        var sheet: BottomSheetUiState? = null
        val infoUseCase = GetIssueInformationSectionUiStateUseCase(config, strings)
        @Suppress("UNCHECKED_CAST")
        val newForm = {
            infoUseCase(scope, app, { null }, shared.selectedFacilityFlow as kotlinx.coroutines.flow.StateFlow<FacilityEntity?>, { sheet = it }, {})
        }
        val info = newForm()
        val missing = info.getErrorMessage()
        assertNotNull(missing)
        info.setWhatIsTheIssue("Broken door"); info.setDescribeTheIssue("The door is broken"); info.setWhereIsTheIssue("Hall")
        // The message is unchanged after the three texts, so the issue type is still missing.
        assertEquals(missing, info.getErrorMessage())
        info.onIssueTypeClicked()
        (sheet as IssueTypeBottomSheetUiState).onIssueTypeSelected(IssueTypeEntity(1, "Lighting", "lighting", -1, 7, "1234", "eng", null))
        assertNull(info.getErrorMessage())
        // Asking for an earlier resolution brings the error back until a reason is given.
        info.onEarlierResolutionDesiredClicked(true)
        assertEquals(missing, info.getErrorMessage())
        info.onProposedResolutionReasonChanged("Event on Sunday")
        assertNull(info.getErrorMessage())
        // The use case is one for the app, so the next report's form starts without this request.
        val next = newForm()
        assertEquals(false, next.isEarlierResolutionCheckedFlow.value)
        assertNull(next.proposedResolutionReasonFlow.value)

        val reportedBy = GetReportedBySectionUiStateUseCase(prefs, strings)
        // Empty and dotless addresses both give an email error, and a full address gives none.
        assertNotNull(reportedBy.getEmailErrorMessage("", true))
        assertNotNull(reportedBy.getEmailErrorMessage("pat@example", true))
        assertNull(reportedBy.getEmailErrorMessage("pat@example.org", true))
    }
}
