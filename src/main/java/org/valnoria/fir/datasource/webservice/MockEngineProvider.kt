/*
 * Builds a Ktor MockEngine that answers API calls with JSON files bundled in the app's assets
 * instead of reaching a server. A single handler joins the request path segments and tests them
 * against the endpoint constants in order, reading the paired asset into content. Two routes build
 * their replies: issue search pages by the page number in the request body, and update requests
 * come from a per-issue file with their issue id rewritten. A matched route answers 200 with a
 * JSON content type. An unmatched path leaves content null and gets a 400 "Bad Request".
 */
package org.valnoria.fir.datasource.webservice

import android.app.Application
import co.touchlab.kermit.Logger
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockEngineConfig
import io.ktor.client.engine.mock.respond
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.assetfilesystem.asFileSystem
import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery

class MockEngineProvider(application: Application) {

    /**
     * Asset paths are resolved relative to the assets root, so the constants below start at
     * "demo/".
     */
    private val fileSystem: FileSystem = application.assets.asFileSystem()

    val mockEngine = MockEngine(MockEngineConfig().also { config ->
        config.addHandler { request ->
            val s = request.url.segments.joinToString("/")
            // Stays null when no branch matches, which selects the 400 response at the end.
            var content: String? = null
            when {
                s == FACILITIES_ENDPOINT ->
                    content = fileSystem.read(FACILITIES.toPath()) { readUtf8() }
                s == FACILITIES_NEARBY_ENDPOINT ->
                    content = fileSystem.read(FACILITIES_NEARBY.toPath()) { readUtf8() }
                s == FACILITIES_SEARCH_AREA_ENDPOINT ->
                    content = fileSystem.read(FACILITIES_SEARCH_AREA.toPath()) { readUtf8() }
                s == FACILITIES_SEARCH_ENDPOINT ->
                    content = fileSystem.read(FACILITIES_SEARCH.toPath()) { readUtf8() }
                s == ISSUES_SEARCH_ENDPOINT -> {
                    // Only a TextContent body is decoded. Any other body type yields a null query,
                    // and malformed JSON makes decodeFromString throw.
                    val issueQuery = when (request.body) {
                        is TextContent -> Json.decodeFromString<DtoIssueQuery>((request.body as TextContent).text)
                        else -> null
                    }
                    // A missing query counts as page 2, so it gets the empty page.
                    val pageNumber = issueQuery?.pageNumber ?: 2
                    // Pages below 2 (including 0 or negative) return the bundled results. For
                    // example, pageNumber 3 returns an empty items list that echoes "pageNumber":
                    // 3 with total 4.
                    content = if (pageNumber < 2) {
                        fileSystem.read(ISSUES_SEARCH.toPath()) { readUtf8() }
                    } else {
                        """
                        {
                          "items": [],
                          "total": 4,
                          "pageNumber": ${pageNumber},
                          "pageSize": 4
                        }
                        """.trimIndent()
                    }
                }
                s == ISSUE_TYPES_FOR_UNITS_ENDPOINT ->
                    content = fileSystem.read(ISSUE_TYPES_FOR_UNITS.toPath()) { readUtf8() }
                // This prefix check would also match "IssueTypesForUnits/eng", so the exact branch
                // above it must stay first. The last segment fills the file name, e.g. "Issue/42"
                // reads "demo/__api_Issue_42.json". There is no existence check here, so a missing
                // file fails the read.
                s.startsWith(ISSUE_ENDPOINT) ->
                    request.url.segments.lastOrNull()
                        ?.let { issueNumber ->
                            content =
                                fileSystem.read(ISSUE.format(issueNumber).toPath()) { readUtf8() }
                        }
                s == STRUCTURES_ENDPOINT ->
                    content = fileSystem.read(STRUCTURES.toPath()) { readUtf8() }
                s.startsWith(UPDATE_REQUESTS_ENDPOINT) -> {
                    // A non-numeric last segment, such as the bare "update-requests" path, gives
                    // null and falls back to the "default" file.
                    val issueNumber = request.url.segments.lastOrNull()?.toLongOrNull()
                    val updateRequestsFileKey = issueNumber?.toString() ?: "default"
                    // For example, "update-requests/17" selects
                    // "demo/__api_Update_Requests_17.json".
                    val updateRequestFile = UPDATE_REQUESTS.format(updateRequestsFileKey)
                        .toPath()
                    // A missing file answers 200 with an empty JSON array rather than the 400 used
                    // for unknown paths.
                    content = if (fileSystem.exists(updateRequestFile)) {
                        val updateRequestsJson =
                            fileSystem.read(updateRequestFile) { readUtf8() }
                        val updateRequestsDto: List<DtoChangeRequest> =
                            Json.decodeFromString(ListSerializer(DtoChangeRequest.serializer()), updateRequestsJson)
                        // Point every mocked request at the issue that was asked for
                        val requestWithCorrectIssueNumber = if (issueNumber != null) {
                            updateRequestsDto.map {
                                it.copy(issueId = issueNumber)
                            }
                        } else {
                            // With no numeric id, the issue ids are kept as they appear in the
                            // default file.
                            updateRequestsDto
                        }
                        // The list is re-encoded with the default Json settings, so the response
                        // may differ in formatting from the asset file.
                        Json.encodeToString(ListSerializer(DtoChangeRequest.serializer()), requestWithCorrectIssueNumber)
                    } else {
                        "[]"
                    }
                }
                s == UPDATE_REQUEST_CATEGORIES_ENDPOINT ->
                    content =
                        fileSystem.read(UPDATE_REQUEST_CATEGORIES.toPath()) { readUtf8() }
                s == USER_CLOSED_ISSUE_HISTORY_SETTING_ENDPOINT ->
                    content =
                        fileSystem.read(USER_CLOSED_ISSUE_HISTORY_SETTING.toPath()) { readUtf8() }
                s == USER_ENDPOINT ->
                    content = fileSystem.read(USER.toPath()) { readUtf8() }
                s == USER_LANGUAGE_ENDPOINT ->
                    content = fileSystem.read(USER_LANGUAGE.toPath()) { readUtf8() }
                // A prefix match, so any deeper path under this one returns the same settings
                // file.
                s.startsWith(USER_NOTIFICATION_SETTINGS_ENDPOINT) ->
                    content =
                        fileSystem.read(USER_NOTIFICATION_SETTINGS.toPath()) { readUtf8() }
                s == USER_TIMEZONES_ENDPOINT ->
                    content = fileSystem.read(USER_TIMEZONES.toPath()) { readUtf8() }
                s == USER_TIMEZONE_ENDPOINT ->
                    content = fileSystem.read(USER_TIMEZONE.toPath()) { readUtf8() }
                else ->
                    Logger.w { "${request.url.segments.joinToString("/")} is not mocked." }
            }
            // content is reassigned inside the let lambda above, so the compiler cannot smart-cast
            // it and the !! is needed.
            if (content != null) {
                respond(
                    content = content!!,
                    status = HttpStatusCode.OK,
                    headers = headersOf(
                        HttpHeaders.ContentType,
                        ContentType.Application.Json.toString()
                    )
                )
            } else {
                respond(
                    content = "Bad Request",
                    status = HttpStatusCode.BadRequest
                )
            }
        }
    })

    /**
     * Pairs asset file paths with endpoint paths as compared against the joined segments.
     * STRUCTURES points at the same file as FACILITIES, so both endpoints return identical data.
     */
    companion object {
        private const val FACILITIES = "demo/__api_Facilities.json"
        private const val FACILITIES_ENDPOINT = "Facilities"
        private const val FACILITIES_NEARBY = "demo/__api_Facilities_Nearby.json"
        private const val FACILITIES_NEARBY_ENDPOINT = "Facilities/Nearby"
        private const val FACILITIES_SEARCH = "demo/__api_Facilities_Search.json"
        private const val FACILITIES_SEARCH_AREA = "demo/__api_Facilities_Search_Area.json"
        private const val FACILITIES_SEARCH_AREA_ENDPOINT = "Facilities/Search/Area"
        private const val FACILITIES_SEARCH_ENDPOINT = "Facilities/Search"
        // %s is filled with the last path segment of an Issue request.
        private const val ISSUE = "demo/__api_Issue_%s.json"
        private const val ISSUES_SEARCH = "demo/__api_v2_Issues_Search.json"
        private const val ISSUES_SEARCH_ENDPOINT = "v2/Issues/Search"
        private const val ISSUE_ENDPOINT = "Issue"
        private const val ISSUE_TYPES_FOR_UNITS = "demo/__api_IssueTypesForUnits_en.json"
        private const val ISSUE_TYPES_FOR_UNITS_ENDPOINT = "IssueTypesForUnits/eng"
        private const val STRUCTURES = "demo/__api_Facilities.json"
        private const val STRUCTURES_ENDPOINT = "Structures"
        // %s is either a numeric issue id or "default".
        private const val UPDATE_REQUESTS = "demo/__api_Update_Requests_%s.json"
        private const val UPDATE_REQUESTS_ENDPOINT = "update-requests"
        private const val UPDATE_REQUEST_CATEGORIES = "demo/__api_Update_Request_Categories_en.json"
        private const val UPDATE_REQUEST_CATEGORIES_ENDPOINT = "update-request-categories"
        private const val USER = "demo/__api_User.json"
        private const val USER_CLOSED_ISSUE_HISTORY_SETTING = "demo/__api_User_ClosedIssueHistorySetting.json"
        private const val USER_CLOSED_ISSUE_HISTORY_SETTING_ENDPOINT = "user/ClosedIssueHistorySetting"
        private const val USER_ENDPOINT = "user"
        private const val USER_LANGUAGE = "demo/__api_v2_User_Language.json"
        private const val USER_LANGUAGE_ENDPOINT = "v2/user/Language"
        private const val USER_NOTIFICATION_SETTINGS = "demo/__api_User_NotificationSettings.json"
        private const val USER_NOTIFICATION_SETTINGS_ENDPOINT = "user/NotificationSettingsMobile"
        private const val USER_TIMEZONE = "demo/__api_User_TimeZone.json"
        private const val USER_TIMEZONES = "demo/__api_User_TimeZones.json"
        private const val USER_TIMEZONES_ENDPOINT = "user/TimeZones"
        private const val USER_TIMEZONE_ENDPOINT = "user/TimeZone"
    }

}
