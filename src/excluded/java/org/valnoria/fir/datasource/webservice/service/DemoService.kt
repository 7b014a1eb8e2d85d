/*
 * Serves canned API responses from JSON files under demo/ in the app's assets, each wrapped in
 * ApiResponse.Success, and reports through isDemoMode whether the signed-in user is the demo
 * account. The constructor starts a coroutine on the application scope that decodes four issue
 * files into an in-memory map keyed by uuid, which getIssue later reads. Every other method
 * re-reads and decodes its file on each call. The data therefore stays the same between calls,
 * apart from the generated fields in getIssueTypesForUnitsApiResponse.
 */
package org.valnoria.fir.datasource.webservice.service

import android.app.Application
import java.time.OffsetDateTime
import java.util.UUID
import kotlin.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.assetfilesystem.asFileSystem
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory
import org.valnoria.fir.datasource.webservice.dto.DtoClusterResults
import org.valnoria.fir.datasource.webservice.dto.DtoEnumList
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.datasource.webservice.dto.DtoFacilitySearch
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePage
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery
import org.valnoria.fir.datasource.webservice.dto.DtoIssueType
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.datasource.webservice.dto.DtoTimezoneResult
import org.valnoria.fir.datasource.webservice.dto.DtoUnitIssueType
import org.valnoria.fir.datasource.webservice.dto.DtoUser
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.network.ApiResponse

class DemoService(
    application: Application,
    applicationScope: CoroutineScope,
    private val authManager: AuthenticationManager,
    private val json: Json
) {
    /**
     * This is an Okio view of the Android assets, so every path in the companion is relative to
     * the assets root.
     */
    private val fileSystem: FileSystem
    /**
     * Filled by the init coroutine; before that coroutine finishes, getIssue may find none or only
     * some of the issues here.
     */
    private val issues = mutableMapOf<String, DtoIssue>()

    init {
        fileSystem = application.assets.asFileSystem()

        // Preload the demo issues from assets, keyed by uuid
        applicationScope.launch {
            // Only these four issues can be loaded; an issue id that is not among them falls
            // through to an empty DtoIssue in getIssue.
            val issuePaths = listOf(ISSUE_3518636.toPath(), ISSUE_3537575.toPath(), ISSUE_3540576.toPath(), ISSUE_3541739.toPath())
            issuePaths.forEach {
                // A missing asset or malformed JSON throws inside the launched coroutine and ends
                // the loop, so the issues after the failing file are not loaded.
                val text = fileSystem.readText(it)
                val issue = json.decodeFromString<DtoIssue>(text)
                // Issues with a null uuid are dropped; if two files share a uuid, the later one in
                // the list replaces the earlier.
                issue.uuid?.let { uuid ->
                    issues[uuid] = issue
                }
            }
        }
    }

    /**
     * Suspends for the current username. A null username yields false, and the match against the
     * demo name is exact and case-sensitive.
     */
    suspend fun isDemoMode(): Boolean {
        val username = authManager.getCurrentUsername()
        return username?.value == DEMO_USER_NAME
    }

    /**
     * Like the other asset readers below, this never returns a failure: read or decode errors
     * propagate to the caller as exceptions.
     */
    fun findClusters(): ApiResponse.Success<DtoClusterResults> {
        val clusterJson = fileSystem.readText(FACILITIES_SEARCH_AREA.toPath())
        val dtoClusterResults = json.decodeFromString<DtoClusterResults>(clusterJson)

        return ApiResponse.Success(dtoClusterResults)
    }

    /**
     * Decoding into a Set drops entries that compare equal, so the caller may get fewer facilities
     * than the file lists.
     */
    fun findNearbyFacilities(): ApiResponse.Success<Set<DtoFacility>> {
        val facilitiesJson = fileSystem.readText(FACILITIES_NEARBY.toPath())
        val dtoFacilities = json.decodeFromString<Set<DtoFacility>>(facilitiesJson)

        return ApiResponse.Success(dtoFacilities)
    }

    fun getClosedIssueHistorySettings(): ApiResponse.Success<DtoClosedIssueHistory> {
        val closedIssueHistoryJson = fileSystem.readText(USER_CLOSED_ISSUE_HISTORY_SETTING.toPath())
        val closedIssueHistory = json.decodeFromString<DtoClosedIssueHistory>(closedIssueHistoryJson)

        return ApiResponse.Success(closedIssueHistory)
    }

    fun getFacilities(): ApiResponse.Success<Set<DtoFacility>> {
        val facilitiesJson = fileSystem.readText(FACILITIES.toPath())
        val dtoFacilities = json.decodeFromString<Set<DtoFacility>>(facilitiesJson)

        return ApiResponse.Success(dtoFacilities)
    }

    /**
     * The numeric id is matched by its decimal text. For example, getIssue(3518636) finds an issue
     * only if a loaded file's uuid is the string "3518636"; otherwise it returns a default
     * DtoIssue.
     */
    fun getIssue(issueId: Long): ApiResponse.Success<DtoIssue> {
        val issue = issues[issueId.toString()] ?: DtoIssue()
        return ApiResponse.Success(issue)
    }

    fun getIssueTypesForUnitsApiResponse(): ApiResponse.Success<List<DtoUnitIssueType>> {
        // Each call sets every issue type to expire three days after the current time, so the
        // types stay unexpired for three days from this call.
        val expirationDate = OffsetDateTime.now().plusDays(3)

        val issueTypesForUnitsJson = fileSystem.readText(ISSUE_TYPES_FOR_UNITS.toPath())
        val dtoIssueTypesForUnits = json.decodeFromString<Set<DtoUnitIssueType>>(issueTypesForUnitsJson)

        val issueTypesForUnits = dtoIssueTypesForUnits.map {
            val issueTypes = it.issueTypes.map { dtoIssueType ->
                dtoIssueType.copy(expires = expirationDate)
            }
            // Each unit entry gets a fresh random UUID on every call, so ids differ between two
            // calls for the same unit.
            it.copy(
                id = UUID.randomUUID().toString(),
                issueTypes = issueTypes
            )
        }

        return ApiResponse.Success(issueTypesForUnits)
    }

    fun getIssues(query: DtoIssueQuery): ApiResponse.Success<DtoIssuePage> {
        val issuePageJson = fileSystem.readText(ISSUES_SEARCH.toPath())

        // Only page 1 returns the stored page. Any other number, including 0, yields an empty
        // DtoIssuePage, and the rest of the query is not consulted.
        return if (query.pageNumber == 1) {
            ApiResponse.Success(json.decodeFromString<DtoIssuePage>(issuePageJson))
        } else {
            ApiResponse.Success(DtoIssuePage())
        }
    }

    fun getNotificationSettings(): ApiResponse.Success<DtoNotificationSettings> {
        val notificationSettingsJson = fileSystem.readText(USER_NOTIFICATION_SETTINGS.toPath())
        val notificationSettings = json.decodeFromString<DtoNotificationSettings>(notificationSettingsJson)

        return ApiResponse.Success(notificationSettings)
    }

    fun getTimeZones(): ApiResponse.Success<Set<String>> {
        val timezonesJson = fileSystem.readText(USER_TIMEZONES.toPath())
        val timezones = json.decodeFromString<Set<String>>(timezonesJson)

        return ApiResponse.Success(timezones)
    }

    fun getUser(): ApiResponse.Success<DtoUser> {
        val userJson = fileSystem.readText(USER.toPath())
        val dtoUser = json.decodeFromString<DtoUser>(userJson)

        return ApiResponse.Success(dtoUser)
    }

    fun getUserEnums(): ApiResponse.Success<DtoEnumList> {
        val userLanguageJson = fileSystem.readText(USER_LANGUAGE.toPath())
        val userLanguage = json.decodeFromString<DtoEnumList>(userLanguageJson)

        return ApiResponse.Success(userLanguage)
    }

    fun searchFacilities(): ApiResponse.Success<DtoFacilitySearch> {
        val facilitySearchJson = fileSystem.readText(FACILITIES_SEARCH.toPath())
        val dtoFacilityName = json.decodeFromString<DtoFacilitySearch>(facilitySearchJson)

        return ApiResponse.Success(dtoFacilityName)
    }

    /**
     * The file's result is returned as is; no timezone is taken in or stored.
     */
    fun setCurrentTimezone(): ApiResponse.Success<DtoTimezoneResult> {
        val userTimeZoneJson = fileSystem.readText(USER_TIMEZONE.toPath())
        val dtoTimezoneResult = json.decodeFromString<DtoTimezoneResult>(userTimeZoneJson)

        return ApiResponse.Success(dtoTimezoneResult)
    }

    companion object {
        private const val DEMO_USER_NAME = "demoaccount"

        private const val FACILITIES = "demo/__api_Facilities.json"
        private const val FACILITIES_SEARCH = "demo/__api_Facilities_Search.json"
        private const val FACILITIES_NEARBY = "demo/__api_Facilities_Nearby.json"
        private const val FACILITIES_SEARCH_AREA = "demo/__api_Facilities_Search_Area.json"
        private const val ISSUE_TYPES_FOR_UNITS = "demo/__api_IssueTypesForUnits_en.json"
        private const val ISSUES_SEARCH = "demo/__api_v2_Issues_Search.json"
        private const val ISSUE_3518636 = "demo/__api_Issue_3518636.json"
        private const val ISSUE_3537575 = "demo/__api_Issue_3537575.json"
        private const val ISSUE_3540576 = "demo/__api_Issue_3540576.json"
        private const val ISSUE_3541739 = "demo/__api_Issue_3541739.json"
        private const val USER = "demo/__api_User.json"
        private const val USER_CLOSED_ISSUE_HISTORY_SETTING = "demo/__api_User_ClosedIssueHistorySetting.json"
        private const val USER_LANGUAGE = "demo/__api_v2_User_Language.json"
        private const val USER_NOTIFICATION_SETTINGS = "demo/__api_User_NotificationSettings.json"
        private const val USER_TIMEZONES = "demo/__api_User_TimeZones.json"
        private const val USER_TIMEZONE = "demo/__api_User_TimeZone.json"
    }
}
