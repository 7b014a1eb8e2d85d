/*
 * Builds the real data layer by hand: an in-memory Room database, preferences, remote config, an
 * auth manager, an HTTP client over a Ktor mock engine, and the issue, enum and facility
 * repositories. It then drives the issue list, feedback and request-help view models through their
 * UI state. Tests seed the database or install a mock request handler, then call watch to pump the
 * Robolectric main looper until a flow reaches the wanted value, or Job.await to wait for a
 * launched submit. JUnit 4 makes a new instance per test method, so each test builds its own
 * database and repositories.
 */
package org.valnoria.fir.ux.issues

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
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
import org.valdaza.mobile.commons.util.EncryptUtil
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.DataLayerRulesTest
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource
import org.valnoria.fir.datasource.repository.enums.EnumRemoteSource
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy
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
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource
import org.valnoria.fir.datasource.webservice.service.CdnService
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.fir.ux.issues.list.IssueListViewModel
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import unnamed.Navigation3Action
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.okta.webauthenticationui.WebAuthentication
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.client.engine.mock.toByteArray
import io.ktor.http.headersOf
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.ux.issues.list.IssueListItem
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import java.time.Duration
import java.time.LocalDateTime

/** The issue list and issue feedback view models, built as their Koin definitions build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueViewModelsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing background child from cancelling the rest. The empty handler
     * swallows uncaught exceptions from repository work so they do not end the test run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    /**
     * The view models and tests query from the main looper thread, which Room refuses by default.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = DataLayerRulesTest.prefs(app)
    private val config = RemoteConfig(prefs, EncryptUtil())
    private val auth = AuthenticationManager(app, OauthConfiguration.DevClassic)
    private val mock = MockEngineProvider(app)
    /**
     * Every request the repositories make goes through this client, whose mock engine handlers the
     * tests replace in signInAsDemoUser.
     */
    private val http = HttpClientProvider(prefs, auth, MobileDevUtilWrapper(app), mock, config)
    private val firService = FirService(http)
    /**
     * Wraps Robolectric's ConnectivityManager, so network checks see whatever network state
     * Robolectric reports.
     */
    private val network = NetworkUtil(app.getSystemService(ConnectivityManager::class.java)!!)
    private val workScheduler = WorkScheduler(app, prefs)
    /**
     * One local issue source is shared by the facility repository and the issue repository, so
     * both read and write the same rows.
     */
    private val issueLocal = IssueLocalSource(db, workScheduler)
    private val issues = IssueRepository(
        app, scope, db, FacilityRepository(scope, FacilityRemoteSource(firService), FacilityLocalSource(db, config), issueLocal),
        firService, object : CoroutineDispatchers {
            override fun getIo() = Dispatchers.IO
            override fun getDefault() = Dispatchers.Default
        }, issueLocal, IssueRemoteSource(firService),
        IssueTypeRepository(prefs, IssueTypeRemoteSource(firService), IssueTypeLocalSource(db)), network, workScheduler,
    )
    private val enums = EnumRepository(prefs, EnumLocalSource(db), EnumRemoteSource(firService))
    /**
     * Collects every screen name posted through analytics in call order; the other analytics calls
     * do nothing.
     */
    private val screens = mutableListOf<String>()
    private val analytics = object : Analytics {
        override fun getAdobeStrategy() = null
        override fun postEvent() {}
        override fun postScreen(screenName: String) { screens += screenName }
    }

    /**
     * Collects the flow in the model's scope and keeps its latest value. Up to 500 times it
     * advances the main looper clock 50 ms and sleeps 20 ms real time, so work on IO threads can
     * finish. It returns and cancels the collector as soon as the latest non-null value satisfies
     * until. Otherwise it fails after about 10 s of sleeping, reporting the last value. A flow
     * that only ever emits null can never match.
     */
    private fun <T> ViewModel.watch(flow: Flow<T>, until: (T) -> Boolean): T {
        var last: T? = null
        val job = viewModelScope.launch { flow.collect { last = it } }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            @Suppress("UNCHECKED_CAST")
            if (last != null && until(last as T)) return (last as T).also { job.cancel() }
            Thread.sleep(20)
        }
        job.cancel()
        throw AssertionError("never reached: $last")
    }

    /**
     * Polls the job in the same way as watch, so coroutines it resumes on the main looper get to
     * run, and fails if the job has not completed after 500 rounds.
     */
    private fun Job.await() {
        repeat(500) {
            if (isCompleted) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("never finished")
    }

    /**
     * Builds the list model with a fresh maintenance repository. A test passes its own
     * SharedRepository when it needs to preset the selected facilities.
     */
    private fun listModel(route: IssueListRoute, shared: SharedRepository = SharedRepository()) = IssueListViewModel(
        analytics, app, prefs, enums, ExternalIntents(), issues,
        MaintenanceModeRepository(scope, CdnRemoteSource(network, CdnService(http)), prefs), route, shared,
    )

    @Test
    fun issueListFilterStatusesAndDeepLink() {
        // Clears any filters held in preferences so the status and facility state below starts
        // empty.
        prefs.resetFiltersAsync()
        runBlocking {
            // Two stored statuses; the filter then lists three entries, with All placed first.
            listOf(1L to "Open", 2L to "Closed").forEach { (id, text) -> db.enumDao().insert(IssueStatusEnumEntity(id, text, "eng")) }
            // The DTO is decoded from snake_case JSON with unknown keys ignored. It links issue_id
            // 7 to uuid u-7, which is what the deep link below resolves through.
            issueLocal.saveIssue(Json { ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }.decodeFromString<DtoIssue>(
                """{"uuid":"u-7","issue_id":7,"version":1,"created_by_current_user":true,"structure_number":"S1",
                "reported_by_name":"Ann","title":"Leak","description":"Roof","location":"Hall","status_id":1,
                "observed":"2024-03-01T10:00:00Z","created":"2024-03-01T10:00:00Z","modified":"2024-03-01T10:00:00Z"}"""))
        }
        val shared = SharedRepository()
        // Two selected facilities, which the filter shows as their names joined by a comma and a
        // space.
        shared.selectedFacilitiesFlow.value = listOf(DtoFacility(structureNumber = "S1", name = "North"), DtoFacility(structureNumber = "S2", name = "South"))
        // The route's issueId of 7 is the deep link that the model turns into navigation.
        val model = listModel(IssueListRoute(issueId = 7), shared)
        val filter = model.uiState.filterUiState

        // the deep-linked issue id opens its details
        assertEquals(Navigation3Action.Navigate(IssueDetailsRoute("u-7")), model.watch(model.navigationActionFlow) { it is Navigation3Action.Navigate })
        assertEquals("North, South", model.watch(filter.facilitiesFlow) { it.isNotEmpty() })

        // "All" is selected while no status is; choosing one status unselects "All" and counts as a filter
        val initial = model.watch(filter.statusesFlow) { it.size == 3 }
        assertEquals(listOf(true, false, false), initial.map { it.selected })
        // Index 2 is Closed, the second stored status.
        filter.onStatusClicked(initial[2])
        assertEquals(listOf(false, false, true), model.watch(filter.statusesFlow) { !it[0].selected }.map { it.selected })
        assertTrue(model.watch(model.uiState.hasFilterFlow) { it })

        // choosing "All" again clears the status filter; reset also drops the facilities
        filter.onStatusClicked(model.uiState.filterUiState.statusesFlow.value[0])
        assertEquals(listOf(true, false, false), model.watch(filter.statusesFlow) { it[0].selected }.map { it.selected })
        filter.onResetFilterClicked()
        // Reset empties the facility selection, so the joined text becomes empty.
        assertEquals("", model.watch(filter.facilitiesFlow) { it.isEmpty() })
        filter.onReporterClicked(FilterReportedBy.ALL)
        // watch waits until hasFilter turns false, so the false returned here also proves the wait
        // ended.
        assertFalse(model.watch(model.uiState.hasFilterFlow) { !it })
    }

    /** Signs the demo user in; the mock engine, which serves that user, answers with [answer]. */
    private fun signInAsDemoUser(answer: MockRequestHandler) {
        // Sign-in runs here before the lane changes to TEST, and both happen before any view model
        // makes a request.
        runBlocking {
            // Clears the stored OAuth preferences instance so sign-in does not reuse state left by
            // an earlier test.
            OauthPrefs.INSTANCE = null
            // WebAuthentication reads this property as the user name for the web sign-in.
            System.setProperty(WebAuthentication.USERNAME_PROPERTY, "sampleuser01")
            auth.signInWeb(app)
            prefs.setNetworkLane(NetworkLane.TEST)
        }
        // Removes the earlier handlers so that only answer serves the mock engine from now on.
        mock.mockEngine.config.requestHandlers.clear()
        mock.mockEngine.config.addHandler(answer)
    }

    @Test
    fun issueSearchAppliesFromTheThirdCharacter() {
        // One entry per request: the search string sent, or null when the body has none.
        val searches = mutableListOf<String?>()
        signInAsDemoUser { request ->
            val body = request.body.toByteArray().decodeToString()
            // Takes the search_string value from the raw request body.
            searches += Regex("\"search_string\":\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            // Answers every page request with an empty page.
            respond("""{"items":[]}""", HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))
        }
        val model = listModel(IssueListRoute())
        // A presenter that discards events but collects paging data, which makes the pager
        // actually load pages.
        val presenter = object : PagingDataPresenter<IssueListItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<IssueListItem>) {}
        }
        model.viewModelScope.launch { model.uiState.issuesFlow.collectLatest { presenter.collectFrom(it) } }
        // Waits for the first load, made with no search text, before typing anything.
        model.watch(model.uiState.searchTextFlow) { searches.isNotEmpty() }
        // After each change, waits for one more request than before, so each text gives its own
        // entry.
        listOf("ab", "abc").forEach { text ->
            model.uiState.onSearchTextChanged(text)
            val count = searches.size
            model.watch(model.uiState.searchTextFlow) { searches.size > count }
        }
        // Worked case: "ab" has two characters and goes out with no search string (null), while
        // "abc" is sent as typed.
        assertEquals(listOf(null, "abc"), searches.takeLast(2))
    }

    @Test
    fun negativeFeedbackNeedsAnOptionAndTextForTheLastOption() {
        runBlocking {
            // Three locally stored options with display orders 1 to 3, all with the same cached
            // time of now.
            listOf(1L to "Slow", 2L to "Other", 3L to "Gone").forEach { (id, text) ->
                db.enumDao().insert(FeedbackOptionsEnumEntity(id, text, "eng", -1L, id, LocalDateTime.now()))
            }
        }
        // The enum sync drops the stored option that the server now marks obsolete
        signInAsDemoUser {
            // The server keeps options 1 and 2 and marks option 3 obsolete.
            respond("""{"issue_status":[{"id":1,"text":"Open"}],"feedback_option":[{"id":1,"text":"Slow","display_order":1},
                {"id":2,"text":"Other","display_order":2},{"id":3,"text":"Gone","obsolete":true}]}""",
                HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))
        }
        // The sync reports success with true.
        assertTrue(runBlocking { enums.syncEnums() })
        val model = IssueFeedbackViewModel(enums, issues, IssueFeedbackRoute("u-9", isNegativeFeedback = true))
        val state = model.uiState
        // Only the two options that are not obsolete remain.
        val options = model.watch(state.feedbackOptionsFlow) { it.size == 2 }
        // The until lambda is always true, so this takes the first emitted value: submit starts
        // disabled.
        assertFalse(model.watch(state.submitIsEnabledFlow) { true })

        // options[1] is Other, the last remaining option, which requires extra text.
        state.onFeedbackOptionSelected(options[1].item as FeedbackOptionsEnumEntity)
        // Choosing it without text flags the additional-info field as an error and keeps submit
        // off.
        assertTrue(model.watch(state.additionalInfoIsErrorFlow) { it })
        assertFalse(state.submitIsEnabledFlow.value)
        state.onAdditionalInfoChanged("too noisy")
        assertTrue(model.watch(state.submitIsEnabledFlow) { it })

        // Submitting records pending feedback in the repository instead of sending it here.
        state.onSubmitClicked()
        // Negative feedback gives positiveFeedback false, with option 2 and the typed message.
        assertEquals("u-9 false 2 too noisy", issues.pendingSubmitFeedbackFlow.value!!.run { "$issueUUID $positiveFeedback $optionId $message" })
        // After submitting, the model asks to leave the screen.
        assertEquals(Navigation3Action.Pop(), model.navigationActionFlow.value)
    }

    @Test
    fun requestHelpNeedsAContactMethodAndTextForOther() {
        // Collects only the bodies posted to the helprequest endpoint.
        val sent = mutableListOf<String>()
        signInAsDemoUser { request ->
            val body = request.body.toByteArray().decodeToString()
            if (request.url.encodedPath.endsWith("helprequest")) sent += body
            // Echoes each request body back, or an empty object when the body is empty.
            respond(body.ifEmpty { "{}" }, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))
        }
        // The route carries issue id 7, and that id appears in the request sent below.
        val model = RequestHelpViewModel(app, issues, RequestHelpRoute(7, 1))
        val state = model.uiState
        val options = state.preferredOptionsFlow.value

        // nothing chosen, then "other" without a contact method: refused, nothing sent
        model.onSubmitClicked().await()
        assertTrue(state.dialogUiStateFlow.value != null && sent.isEmpty())
        // Dismisses the dialog so the next refusal can be detected.
        state.dialogUiStateFlow.value = null
        // The last preferred option is the "other" choice that needs a typed contact method.
        state.onPreferredContactMethodChanged(options.last())
        // Text made only of spaces counts as empty, so submit is refused again.
        state.onOtherContactMethodChanged("  ")
        model.onSubmitClicked().await()
        assertTrue(state.dialogUiStateFlow.value != null && sent.isEmpty())

        // with a contact method typed it is sent; confirming the result leaves the screen
        state.onOtherContactMethodChanged("pager 42")
        state.onAdditionalContextChanged("after 5 pm")
        model.onSubmitClicked().await()
        // Exactly one help request has been sent; it is parsed and re-serialized before the
        // checks.
        val request = Json.parseToJsonElement(sent.single()).toString()
        // The last option is sent as contact method id 4, together with the issue id and both
        // typed texts.
        assertTrue(request, "\"issue_id\":7" in request && "\"help_request_contact_method_id\":4" in request && "pager 42" in request && "after 5 pm" in request)
        (state.dialogUiStateFlow.value as MessageDialogUiState).onConfirm!!()
        assertEquals(Navigation3Action.Pop(), model.navigationActionFlow.value)
    }
}
