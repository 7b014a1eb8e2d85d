/*
 * Declares the Retrofit endpoints for reading facilities, issues and clusters and for the user's
 * profile and settings. Each method returns an unexecuted Call, which the caller must run with
 * execute() or enqueue(). Relative paths resolve against the base URL of whichever Retrofit
 * instance creates this interface, and that instance's converter turns response bodies into the
 * Dto types. No method keeps state, so the calls may be made in any order.
 */
package org.valnoria.fir.datasource.webservice

import org.valnoria.fir.datasource.webservice.dto.DtoApprovedCallings
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory
import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest
import org.valnoria.fir.datasource.webservice.dto.DtoEnumList
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery
import org.valnoria.fir.datasource.webservice.dto.DtoNearbySearch
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.datasource.webservice.dto.DtoPfrPost
import org.valnoria.fir.datasource.webservice.dto.DtoPfrReviewSetting
import org.valnoria.fir.datasource.webservice.dto.DtoTimezoneResult
import org.valnoria.fir.datasource.webservice.dto.DtoUnsafeClusterResults
import org.valnoria.fir.datasource.webservice.dto.DtoUnsafeFacility
import org.valnoria.fir.datasource.webservice.dto.DtoUnsafeFacilitySearch
import org.valnoria.fir.datasource.webservice.dto.DtoUnsafeIssuePage
import org.valnoria.fir.datasource.webservice.dto.DtoUser

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FirService {
    @GET("Facilities")
    fun getFacilities(): Call<List<DtoUnsafeFacility>>

    @GET("Facilities/Search")
    fun searchFacilities(@Query("text") query: String): Call<DtoUnsafeFacilitySearch>

    @POST("Facilities/Nearby")
    fun findNearbyFacilities(@Body dtoNearby: DtoNearbySearch): Call<List<DtoUnsafeFacility>>

    @POST("Facilities/Search/Area")
    fun findClusters(@Body request: DtoClusterRequest): Call<DtoUnsafeClusterResults>

    @GET("Facility/{issueId}")
    fun findFacilityForIssue(@Path("issueId") id: Long): Call<DtoUnsafeFacility>

    /**
     * When language is null, Retrofit leaves the query parameter out, so the request goes out with
     * no language at all.
     */
    @GET("User/AuthorizedPositions")
    fun getApprovedCallings(@Query("language") language: String? = null): Call<List<DtoApprovedCallings>>

    /**
     * The search filter travels as the JSON body of a POST rather than as query parameters, and
     * one page of results comes back.
     */
    @POST("Issues/Search")
    fun getIssueList(@Body query: DtoIssueQuery): Call<DtoUnsafeIssuePage>

    @GET("User")
    fun getUserInfo(): Call<DtoUser>

    @GET("User/NotificationSettings")
    fun getNotificationSettings(): Call<DtoNotificationSettings>

    @PUT("User/NotificationSettings")
    fun updateNotificationSettings(@Body dto: DtoNotificationSettings): Call<DtoNotificationSettings>

    @GET("Issue/{issueId}")
    fun getIssue(@Path("issueId") id: Long): Call<DtoIssue>

    /**
     * Both values go as query parameters, and the Boolean is written as true or false.
     */
    @PUT("User/TimeZone")
    fun setCurrentTimezone(@Query("timeZone") timezone: String, @Query("overrideExisting") overrideExisting: Boolean): Call<DtoTimezoneResult>

    /**
     * Despite the get prefix, this sends a PUT with no body, and the user's enum list comes back
     * as the response.
     */
    @PUT("User/Language")
    fun getUserEnums(@Query("language") language: String? = null): Call<DtoEnumList>

    @GET("User/TimeZones")
    fun getTimezoneOptions(): Call<List<String>>

    @GET("User/ClosedIssueHistorySetting")
    fun getClosedIssueHistorySetting(): Call<DtoClosedIssueHistory>

    @GET("User/PfrReviewSettings/")
    fun getPfrReviewSettings(): Call<List<DtoPfrReviewSetting>>

    @PUT("User/PfrReviewSettings")
    fun updatePfrSettings(@Body settingsMap: List<DtoPfrPost>): Call<List<DtoPfrReviewSetting>>
}
