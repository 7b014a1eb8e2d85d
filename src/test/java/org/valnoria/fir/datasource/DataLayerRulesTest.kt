/*
 * Checks data-layer rules against an in-memory Room database and a mock HTTP engine. setUp signs
 * in the demo user, builds the preferences, remote config, service, local sources, repositories
 * and IssueSync by hand, then gives the mock engine one handler that routes on method and path.
 * That handler reads the test's mutable status fields and bumps its counters, so each test sets
 * those fields before it drives the sync, the paging mediator or the facility cleanup. Each test
 * then checks database rows or the counters.
 */
package org.valnoria.fir.datasource

import android.app.Application
import android.net.ConnectivityManager
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import com.okta.webauthenticationui.WebAuthentication
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.EncryptUtil
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.facility.toFacility
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder
import org.valnoria.fir.datasource.repository.issue.IssueFilter
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeLocalSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.sync.IssueSync
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentEntity
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.MockEngineProvider
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.model.paging.IssuesRemoteMediator
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs

/**
 * Rules of the data layer, run through the app's own classes. The demo user's client answers
 * from the MockEngineProvider's engine, whose handler each test replaces with its own server.
 */
@OptIn(ExperimentalSerializationApi::class, ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the facility cleanup test
     * joins this job's children so that work started on the scope has finished before it asserts.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Snake case matches issueJson's keys such as issue_id and status_id, and unknown keys are
     * skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }
    /**
     * JUnit builds a new instance for each test, so each test gets an empty database, which
     * tearDown closes; main-thread queries are allowed because runBlocking calls the DAOs on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var mock: MockEngineProvider
    private lateinit var issueLocal: IssueLocalSource
    private lateinit var facilities: FacilityRepository
    private lateinit var firService: FirService
    private lateinit var issueSync: IssueSync
    /**
     * Counts search requests: the first gets one issue (id 7, uuid "paged"), every later one gets
     * an empty items list.
     */
    private var searchPages = 0
    /**
     * POST /Issue answers 409 unless a test sets OK first; the conflict test relies on this
     * default.
     */
    private var issuePostStatus = HttpStatusCode.Conflict
    /**
     * Bumped on every attachment request, failed ones included, and also used as the returned
     * attachment_id (1, 2, …).
     */
    private var attachmentPosts = 0
    private var attachmentPostStatus = HttpStatusCode.OK

    @Before
    fun setUp() = runBlocking {
        // Clears the shared OauthPrefs instance before this test builds a new
        // AuthenticationManager.
        OauthPrefs.INSTANCE = null
        val auth = AuthenticationManager(app, OauthConfiguration.DevClassic)
        // signInWeb reads this username; tearDown clears it again.
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "sampleuser01")
        auth.signInWeb(app)
        // Taken from the companion so that every test shares one preference store.
        val prefs = prefs(app)
        prefs.setNetworkLane(NetworkLane.TEST)
        val config = RemoteConfig(prefs, EncryptUtil())
        mock = MockEngineProvider(app)
        firService = FirService(HttpClientProvider(prefs, auth, MobileDevUtilWrapper(app), mock, config))
        val workScheduler = WorkScheduler(app, prefs)
        issueLocal = IssueLocalSource(db, workScheduler)
        facilities = FacilityRepository(scope, FacilityRemoteSource(firService), FacilityLocalSource(db, config), issueLocal)
        val dispatchers = object : CoroutineDispatchers {
            override fun getIo() = Dispatchers.IO
            override fun getDefault() = Dispatchers.Default
        }
        val issues = IssueRepository(
            app, scope, db, facilities, firService, dispatchers, issueLocal, IssueRemoteSource(firService),
            IssueTypeRepository(prefs, IssueTypeRemoteSource(firService), IssueTypeLocalSource(db)),
            NetworkUtil(app.getSystemService(ConnectivityManager::class.java)!!), workScheduler,
        )
        issueSync = IssueSync(json, issues)
        // Drops the engine's existing handlers, so only the routing below answers this test's
        // requests.
        mock.mockEngine.config.requestHandlers.clear()
        mock.mockEngine.config.addHandler { request ->
            val path = request.url.encodedPath
            // Branch order matters: a POST to /Issue matches first, so any other method on /Issue
            // falls to the GET branch that returns issue 42 with uuid "server-uuid".
            val (status, body) = when {
                request.method == HttpMethod.Post && path == "/Issue" -> issuePostStatus to """{"issue_id":42}"""
                // The attachment path is matched without regard to case; the status is whatever
                // the test last set, and the counter is bumped even when that status is 500.
                path.equals("/Issue/Attachment", ignoreCase = true) -> attachmentPostStatus to """{"attachment_id":${++attachmentPosts}}"""
                path == "/Issue" -> HttpStatusCode.OK to issueJson("server-uuid", 42)
                path == "/Facility" -> HttpStatusCode.OK to """{"structure_number":"S1"}"""
                // searchPages++ compares the old value, so request 0 gets the page with one issue
                // and requests 1, 2, … get empty pages.
                path == "/v2/Issues/Search" ->
                    HttpStatusCode.OK to if (searchPages++ == 0) """{"items":[${issueJson("paged", 7)}]}""" else """{"items":[]}"""
                else -> HttpStatusCode.OK to "[]"
            }
            // The JSON content type lets the client decode the body as JSON.
            respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
        }
    }

    @After
    fun tearDown() {
        System.clearProperty(WebAuthentication.USERNAME_PROPERTY)
        db.close()
    }

    @Test
    fun aSyncConflictReplacesTheLocalIssueWithTheOneTheServerHolds() = runBlocking {
        // issueId null, needsSync true and CREATE make the row a new issue that has never been
        // sent.
        val local = json.decodeFromString<DtoIssue>(issueJson("local-uuid", 1)).toIssue()!!
            .copy(issueId = null, needsSync = true, uploadAction = IssueUploadAction.CREATE)
        db.issueDao().insert(local)

        // After the 409 the test expects local-uuid to be gone and the server's issue 42 (uuid
        // "server-uuid") to be stored as synced.
        issueSync.syncIssue("local-uuid")

        assertNull(db.issueDao().findIssueById("local-uuid"))
        val server = db.issueDao().findIssueByIssueId(42)!!
        assertEquals("server-uuid", server.uuid)
        assertFalse(server.needsSync)
    }

    private suspend fun insertNewIssueWithPicture() {
        // A three-byte temp file stands for the picture; only its path goes into the pending
        // attachment row for local-uuid.
        val picture = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        db.issueDao().insert(
            json.decodeFromString<DtoIssue>(issueJson("local-uuid", 1)).toIssue()!!
                .copy(issueId = null, needsSync = true, uploadAction = IssueUploadAction.CREATE)
        )
        db.pendingAttachmentDao().insert(PendingAttachmentEntity(issueUUID = "local-uuid", attachment = picture.path))
    }

    @Test
    fun aNewIssuesPicturesAreSentAfterIt() = runBlocking {
        issuePostStatus = HttpStatusCode.OK
        insertNewIssueWithPicture()

        issueSync.syncIssue("local-uuid")

        // With the issue accepted, exactly one attachment request follows.
        assertEquals(1, attachmentPosts)
    }

    @Test
    fun aPictureThatFailsToSendIsSentOnTheNextSync() = runBlocking {
        issuePostStatus = HttpStatusCode.OK
        attachmentPostStatus = HttpStatusCode.InternalServerError
        insertNewIssueWithPicture()

        // The first sync's attachment request gets 500 (count 1); the second gets 200 (count 2),
        // so the failed picture was kept and tried again.
        issueSync.syncIssue("local-uuid")
        attachmentPostStatus = HttpStatusCode.OK
        issueSync.syncIssue("local-uuid")

        assertEquals(2, attachmentPosts)
    }

    /**
     * Lazy, so it is built on first use inside a test, after setUp has set the lateinit
     * facilities, firService and issueLocal.
     */
    private val mediator by lazy {
        IssuesRemoteMediator(facilities, firService, Dispatchers.IO, IssueFilter(FilterSortOrder.DESCENDING, null, null, emptyList(), false), issueLocal)
    }
    /**
     * No loaded pages, no anchor position, page size 25.
     */
    private val state = PagingState<Int, org.valnoria.fir.datasource.database.issue.IssuePagingRecord>(emptyList(), null, PagingConfig(25), 0)

    @Test
    fun theIssueSearchPagesUntilAnEmptyPage() = runBlocking {
        // searchPages is 0, so the refresh gets one item: pagination is not over, and issue 7 is
        // stored with uuid "paged".
        val first = mediator.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Success
        assertFalse(first.endOfPaginationReached)
        assertEquals("paged", db.issueDao().findIssueByIssueId(7)?.uuid)

        // searchPages is now 1, so the append gets an empty page, which ends the pagination.
        val next = mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success
        assertTrue(next.endOfPaginationReached)
    }

    @Test
    fun aRefreshKeepsAnIssueNotSentYetForTheSyncToSend() = runBlocking {
        // POST /Issue now answers 200 with issue_id 42.
        issuePostStatus = HttpStatusCode.OK
        // The server keeps the uuid that the app posts with the issue.
        db.issueDao().insert(
            json.decodeFromString<DtoIssue>(issueJson("server-uuid", 1)).toIssue()!!
                .copy(issueId = null, needsSync = true, uploadAction = IssueUploadAction.CREATE)
        )

        // The refresh stores the paged issue 7 and must leave the unsent "server-uuid" row marked
        // as unsynced.
        mediator.load(LoadType.REFRESH, state)
        assertEquals(listOf("server-uuid"), issueLocal.findUnsyncedIssueIds())

        // The sync posts the issue, gets id 42, and leaves nothing unsynced under the same uuid.
        issueSync.syncIssue("server-uuid")
        assertEquals(emptyList<String>(), issueLocal.findUnsyncedIssueIds())
        assertEquals("server-uuid", db.issueDao().findIssueByIssueId(42)?.uuid)
    }

    @Test
    fun theFacilityCacheCleanupKeepsOnlyIssueAndUserFacilities() = runBlocking {
        val dao = db.facilityDao()
        // S1 and S4 are not flagged new and S2 is; 500 more new facilities, U1 to U500, fill the
        // cache beside them, but only S1, S2 and S4 are checked.
        dao.upsertAll(
            listOf(
                DtoFacility(structureNumber = "S1").toFacility()!!,
                DtoFacility(structureNumber = "S2").toFacility(isNew = true)!!,
                DtoFacility(structureNumber = "S4").toFacility()!!,
            ) + (1..500).map { DtoFacility(structureNumber = "U$it").toFacility(isNew = true)!! }
        )
        // issueJson always puts the issue on S1, so S1 is the one facility that an issue refers
        // to.
        db.issueDao().insert(json.decodeFromString<DtoIssue>(issueJson("on-s1", 3)).toIssue()!!)

        facilities.cleanupFacilityCache()
        // Waits for whatever the cleanup started on the scope before reading the cache.
        scope.coroutineContext.job.children.forEach { it.join() }

        // S1 stays for its issue and S2 for its new flag, while S4 has neither and is removed.
        assertEquals(listOf("S1", "S2"), dao.facilitiesFlow(listOf("S1", "S2", "S4")).first().map { it.structureNumber }.sorted())
    }

    /**
     * Every issue built here is on facility S1 with version 1 and the same timestamps; only uuid
     * and issue_id vary.
     */
    private fun issueJson(uuid: String, id: Long) = """{"uuid":"$uuid","issue_id":$id,"version":1,"created_by_current_user":true,
        "structure_number":"S1","reported_by_name":"Ann","title":"Leak","description":"Roof","location":"Hall","status_id":1,
        "observed":"2024-03-01T10:00:00Z","created":"2024-03-01T10:00:00Z","modified":"2024-03-01T10:00:00Z"}"""

    companion object {
        // One preference store per process: DataStore allows one instance per file.
        private var prefs: AppPreferenceDataSource? = null
        /**
         * Later calls ignore their app argument and return the store built by the first call; its
         * scope is never cancelled.
         */
        fun prefs(app: Application) = prefs ?: AppPreferenceDataSource(
            app, CoroutineScope(SupervisorJob()), HttpLoggingInterceptor(), Json,
        ).also { prefs = it }
    }
}
