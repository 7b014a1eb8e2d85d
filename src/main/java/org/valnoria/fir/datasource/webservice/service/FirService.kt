/*
 * Maps the backend's REST endpoints onto type-safe Ktor resource classes and exposes one suspend
 * call per endpoint. Every call gets an authenticated client from HttpClientProvider and passes
 * executeSafely two lambdas. The first sends the request against a nested Api resource. The second
 * turns the response into the result. Resource classes build their URL by chaining path segments
 * through their parent property, and properties that are not path segments become query
 * parameters. The service keeps no state of its own beyond the provider, so calls need no order.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody

import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.network.executeSafely
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.dto.DtoAttachmentPost
import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest
import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityQuery
import org.valnoria.fir.datasource.webservice.dto.DtoHelpRequest
import org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoPendingFeedback
import org.valnoria.fir.datasource.webservice.dto.DtoNearbySearch
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery
import org.valnoria.fir.domain.Iso3Locale

/**
 * Holds only the client provider and asks it for a client on every call, so each request uses
 * whatever authenticated client the provider hands out at that moment.
 */
class FirService(private val httpClientProvider: HttpClientProvider) {

    /**
     * Root of the resource tree with an empty path, so a nested resource's URL is just its own
     * segments joined in order, e.g. Issue.Attachment resolves to "/Issue/attachment".
     */
    @Resource("")
    @Serializable
    object Api {

        @Serializable
        @Resource("/additionalIssueTypes")
        class AdditionalIssueTypes(val parent: Api = Api)

        /**
         * structureNumbers is not a path segment, so Ktor Resources sends it as a query parameter,
         * one entry per list element, and leaves it out when null; listOf("A", "B") gives
         * "/Facilities?structureNumbers=A&structureNumbers=B".
         */
        @Serializable
        @Resource("/Facilities")
        class Facilities(val parent: Api = Api, val structureNumbers: List<String>? = null) {

            /**
             * The default parent Facilities() has a null structureNumbers, so this resolves to
             * "/Facilities/Nearby" with no query string.
             */
            @Serializable
            @Resource("/Nearby")
            class Nearby(val parent: Facilities = Facilities())

            /**
             * A single template holds two segments, so this resolves to "/Facilities/Search/Area".
             */
            @Serializable
            @Resource("/Search/Area")
            class SearchArea(val parent: Facilities = Facilities())

            @Serializable
            @Resource("/Search")
            class Search(val parent: Facilities = Facilities())
        }

        @Serializable
        @Resource("/Facility")
        class Facility(val parent: Api = Api)

        @Serializable
        @Resource("/helprequest")
        class HelpRequest(val parent: Api = Api)

        @Serializable
        @Resource("/Issue")
        class Issue(val parent: Api = Api) {

            @Serializable
            @Resource("/attachment")
            class Attachment(val parent: Issue = Issue())

            @Serializable
            @Resource("/SubmitFeedback")
            class SubmitFeedback(val parent: Issue = Issue())
        }

        @Serializable
        @Resource("/IssueTypesForUnits")
        class IssueTypesForUnits(val parent: Api = Api)

        @Serializable
        @Resource("/Structures")
        class Structures(val parent: Api = Api)

        @Serializable
        @Resource("/update-request")
        class UpdateRequest(val parent: Api = Api)

        /**
         * lang becomes a query parameter and is left out when null.
         */
        @Serializable
        @Resource("/update-request-categories")
        class UpdateRequestCategories(val parent: Api = Api, val lang: String? = null)

        @Serializable
        @Resource("/update-requests")
        class UpdateRequests(val parent: Api = Api)

        /**
         * An object, so it serves both as a resource of its own (getUser requests "/user") and as
         * the shared parent of the classes below.
         */
        @Serializable
        @Resource("/user")
        object User {

            /**
             * language is not a path segment, so it goes into the query as "?language=…", or is
             * left out when null.
             */
            @Serializable
            @Resource("/AuthorizedPositions")
            class AuthorizedPositions(val parent: User = User, val language: String? = null) {

                /**
                 * parent comes first in the primary constructor, so without this overload a lone
                 * positional argument could not be the language.
                 */
                constructor(language: String?) : this(User, language)
            }

            @Serializable
            @Resource("/ClosedIssueHistorySetting")
            class ClosedIssueHistorySetting(val parent: User = User)

            @Serializable
            @Resource("/NotificationSettingsMobile")
            class NotificationSettingsMobile(val parent: User = User)

            /**
             * Neither property has a default or a path placeholder, so both are always sent as
             * query parameters, the boolean as "true" or "false".
             */
            @Serializable
            @Resource("/TimeZone")
            class TimeZone(val parent: User = User, val timeZone: String, val overrideExisting: Boolean) {

                constructor(timeZone: String, overrideExisting: Boolean) : this(User, timeZone, overrideExisting)
            }

            @Serializable
            @Resource("/TimeZones")
            class TimeZones(val parent: User = User)
        }

        /**
         * Prefixes "/v2". Inside this object the name User means the nested V2.User class below,
         * not Api.User.
         */
        @Serializable
        @Resource("/v2")
        object V2 {

            @Serializable
            @Resource("/Issues")
            class Issues(val parent: V2 = V2) {

                @Serializable
                @Resource("/Search")
                class Search(val parent: Issues = Issues())
            }

            /**
             * A class rather than an object, so the default parents below build a fresh User()
             * instance; the path is still "/v2/user".
             */
            @Serializable
            @Resource("/user")
            class User(val parent: V2 = V2) {

                /**
                 * language is required and goes into the query, e.g. Language("x") resolves to
                 * "/v2/user/Language?language=x".
                 */
                @Serializable
                @Resource("/Language")
                class Language(val parent: User = User(), val language: String) {

                    constructor(language: String) : this(User(), language)
                }
            }
        }
    }

    /**
     * The response mapper ignores its argument, so a successful delete yields Unit. Both ids
     * travel as query parameters to "/Issue/attachment".
     */
    suspend fun deleteAttachment(issueId: Long, attachmentId: Long) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            delete(Api.Issue.Attachment()) {
                parameter("issueId", issueId)
                parameter("attachmentId", attachmentId)
            }
        }) { }

    suspend fun getAdditionalIssueTypes(locale: Iso3Locale, spaceNumber: String) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.AdditionalIssueTypes()) {
                // Ktor's parameter() appends value.toString(), so the locale goes out in its
                // toString form, the same text the resource-based calls get from
                // locale.toString().
                parameter("lang", locale)
                parameter("unitNumber", spaceNumber)
            }
        }) { it.readAdditionalIssueTypes() }

    /**
     * The locale goes through the resource's language property instead of parameter(), producing
     * "/user/AuthorizedPositions?language=…".
     */
    suspend fun getAuthorizedPositions(locale: Iso3Locale) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.User.AuthorizedPositions(locale.toString()))
        }) { it.readAuthorizedPositions() }

    /**
     * Reads from the plural "/update-requests" path, filtered by the issueId query parameter.
     */
    suspend fun getChangeRequests(issueId: Long) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.UpdateRequests()) {
                parameter("issueId", issueId)
            }
        }) { it.readChangeRequests() }

    suspend fun getClosedIssueHistorySettings() =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.User.ClosedIssueHistorySetting())
        }) { it.closedIssueHistorySettingsBody() }

    /**
     * A null list requests plain "/Facilities", while a non-null list adds one structureNumbers
     * query entry per element.
     */
    suspend fun getFacilities(structureNumbers: List<String>? = null) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.Facilities(structureNumbers = structureNumbers))
        }) { it.facilitiesBody() }

    suspend fun getFacility(issueId: Long) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.Facility()) {
                // The issue id is sent under the query key "id", the same key getIssue uses on
                // "/Issue".
                parameter("id", issueId)
            }
        }) { it.facilityBody() }

    suspend fun getIssue(issueId: Long) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.Issue()) {
                parameter("id", issueId)
            }
        }) { it.getIssueResponse() }

    suspend fun getIssueTypesForUnits(locale: Iso3Locale, units: List<DtoUnitQuery>) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Request building is handed to getIssueTypesForUnitsRequest, which takes the units
            // first and the locale second, the reverse of this method's parameter order.
            getIssueTypesForUnitsRequest(units, locale)
        }) { it.getIssueTypesForUnitsResponse() }

    suspend fun getNotificationSettings(locale: Iso3Locale) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.User.NotificationSettingsMobile()) {
                parameter("lang", locale)
            }
        }) { it.getNotificationSettingsResponse() }

    suspend fun getTimeZones() =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.User.TimeZones())
        }) { it.readTimeZones() }

    /**
     * Requests the object resource itself, so the path is just "/user".
     */
    suspend fun getUser() =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            get(Api.User)
        }) { it.readUser() }

    suspend fun postAttachment(issueId: Long, post: DtoAttachmentPost) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            post(Api.Issue.Attachment()) {
                parameter("issueId", issueId)
                // Declares a JSON content type before setBody so the DTO is serialized as JSON.
                // The same pair of steps recurs in every call that sends a body.
                contentType(ContentType.Application.Json)
                setBody(post)
            }
        }) { it.readAttachment() }

    suspend fun postFacilitiesNearby(search: DtoNearbySearch) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Body and response mapper differ from postFacilitiesSearch and postSearchArea even
            // though all three live under "/Facilities".
            post(Api.Facilities.Nearby()) {
                contentType(ContentType.Application.Json)
                setBody(search)
            }
        }) { it.facilities() }

    suspend fun postFacilitiesSearch(query: DtoFacilityQuery) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            post(Api.Facilities.Search()) {
                contentType(ContentType.Application.Json)
                setBody(query)
            }
        }) { it.facilitySearch() }

    suspend fun postFeedback(feedback: List<DtoPendingFeedback>) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            post(Api.Issue.SubmitFeedback()) {
                contentType(ContentType.Application.Json)
                // The whole list is serialized as one JSON array. Its response is passed to
                // postFeedbackResponse as an argument rather than used as a receiver like the
                // other mappers.
                setBody(feedback)
            }
        }) { postFeedbackResponse(it) }

    suspend fun postHelpRequest(request: DtoHelpRequest) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            post(Api.HelpRequest()) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        }) { it.helpRequestBody() }

    // Unlike most calls, also passes an error handler for failed responses
    suspend fun postIssue(post: DtoIssuePost) =
        executeSafely(httpClientProvider.getAuthenticatedClient(), {
            post(Api.Issue()) {
                contentType(ContentType.Application.Json)
                setBody(post)
            }
        }, { postIssueError(it) }) { it.issueBody() }

    suspend fun postIssues(query: DtoIssueQuery) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Despite the post prefix, this is a search: the query DTO is posted to
            // "/v2/Issues/Search".
            post(Api.V2.Issues.Search()) {
                contentType(ContentType.Application.Json)
                setBody(query)
            }
        }) { it.postIssuesResponse() }

    suspend fun postSearchArea(request: DtoClusterRequest) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            post(Api.Facilities.SearchArea()) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        }) { it.postSearchAreaResponse() }

    suspend fun postStructures(structureNumbers: List<String>) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            post(Api.Structures()) {
                contentType(ContentType.Application.Json)
                // The raw string list becomes a bare JSON array body. The response goes through
                // facilitiesBody, the same mapper getFacilities uses.
                setBody(structureNumbers)
            }
        }) { it.facilitiesBody() }

    suspend fun putClosedIssueHistorySettings(update: DtoHistoryUpdate) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Same path and mapper as getClosedIssueHistorySettings, so the caller gets the
            // setting back in the same shape it reads.
            put(Api.User.ClosedIssueHistorySetting()) {
                contentType(ContentType.Application.Json)
                setBody(update)
            }
        }) { it.closedIssueHistorySettingsBody() }

    // Unlike most calls, also passes an error handler for failed responses
    suspend fun putIssue(issueId: Long, update: DtoIssueUpdate) =
        executeSafely(httpClientProvider.getAuthenticatedClient(), {
            // The id travels in the query while the update goes in the body. The error handler and
            // mapper are the ones postIssue uses.
            put(Api.Issue()) {
                parameter("id", issueId)
                contentType(ContentType.Application.Json)
                setBody(update)
            }
        }, { postIssueError(it) }) { it.issueBody() }

    suspend fun putLanguage(locale: Iso3Locale) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Sends no body; the locale travels only as the language query parameter on
            // "/v2/user/Language".
            put(Api.V2.User.Language(locale.toString()))
        }) { it.toDtoEnumList() }

    suspend fun putNotificationSettings(settings: DtoNotificationSettings) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            put(Api.User.NotificationSettingsMobile()) {
                contentType(ContentType.Application.Json)
                setBody(settings)
            }
        }) { it.toDtoNotificationSettings() }

    suspend fun putTimeZone(timeZone: String, overrideExisting: Boolean) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Sends no body; both values travel in the query string of "/user/TimeZone".
            put(Api.User.TimeZone(timeZone, overrideExisting))
        }) { it.toDtoTimezoneResult() }

    suspend fun submitChangeRequest(request: DtoChangeRequest) =
        httpClientProvider.getAuthenticatedClient().executeSafely({
            // Posts to the singular "/update-request" path, while getChangeRequests reads the
            // plural "/update-requests".
            post(Api.UpdateRequest()) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        }) { it.changeRequestBody() }
}
