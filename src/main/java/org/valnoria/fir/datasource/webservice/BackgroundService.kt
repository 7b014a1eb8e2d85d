/*
 * Declares the Retrofit endpoints used for background work: creating issues, uploading and
 * deleting their attachments, moving proposed issues through close, duplicate, cancel and submit,
 * and syncing the user's timezone, history and notification settings. Each method yields an
 * unexecuted Call. The creating Retrofit instance's converter decodes each result, except
 * ResponseBody, which is handed over raw. Several issue calls decode straight into the database
 * Issue type instead of a Dto.
 */
package org.valnoria.fir.datasource.webservice

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.valnoria.fir.datasource.database.issue.Issue
import org.valnoria.fir.datasource.webservice.dto.DtoAttachment
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory
import org.valnoria.fir.datasource.webservice.dto.DtoEnumList
import org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.datasource.webservice.dto.DtoTimezoneResult
import org.valnoria.fir.datasource.webservice.dto.DtoUnsafeFacility
import org.valnoria.fir.datasource.webservice.dto.DtoUser

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BackgroundService {
    @GET("User")
    fun getUserInfo(): Call<DtoUser>

    @GET("Facilities")
    fun getFacilities(): Call<List<DtoUnsafeFacility>>

    @GET("User/TimeZones")
    fun getTimezoneOptions(): Call<List<String>>

    @PUT("User/TimeZone")
    fun syncTimezone(@Query("timeZone") timeZone: String, @Query("overrideExisting") overrideExisting: Boolean): Call<DtoTimezoneResult>

    @PUT("User/Language")
    fun getUserEnums(@Query("language") language: String? = null): Call<DtoEnumList>

    @POST("Issue")
    fun postIssue(@Body issue: DtoIssuePost): Call<Issue>

    /**
     * The request is sent as multipart form data. The file part carries its own headers, and a
     * plain-text part named type defaults to the value formData unless the caller passes another
     * body.
     */
    @Multipart
    @POST("Issue/Attachments/{issueId}")
    fun postIssueAttachment(
        @Path("issueId") issueId: Long,
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "formData")
    ): Call<List<DtoAttachment>>

    /**
     * The response body is returned raw and not converted, so the caller has to close it.
     */
    @DELETE("Issue/Attachment/{issueId}/{attachmentId}")
    fun removeAttachment(
        @Path("issueId") issueId: Long,
        @Path("attachmentId") attachmentId: Long
    ): Call<ResponseBody>

    /**
     * This uses the same endpoint as getIssue below and differs only in the target type, Issue
     * here against DtoIssue there, so the converter decides how the one JSON reply is mapped.
     */
    @GET("Issue/{issueId}")
    fun findIssue(@Path("issueId") id: Long): Call<Issue>

    @GET("Issue/{issueId}")
    fun getIssue(@Path("issueId") id: Long): Call<DtoIssue>

    /**
     * The four proposed-issue transitions below each PUT a DtoIssueUpdate and get back the updated
     * Issue.
     */
    @PUT("Issue/CloseProposed")
    fun closeProposedIssue(@Body issue: DtoIssueUpdate): Call<Issue>

    @PUT("Issue/MarkProposedDuplicate")
    fun duplicateProposedIssue(@Body issue: DtoIssueUpdate): Call<Issue>

    @PUT("Issue/CancelProposed")
    fun cancelProposedIssue(@Body issue: DtoIssueUpdate): Call<Issue>

    @PUT("Issue/SubmitProposed")
    fun submitProposedIssue(@Body issue: DtoIssueUpdate): Call<Issue>

    @GET("User/ClosedIssueHistorySetting")
    fun getClosedIssueHistorySetting(): Call<DtoClosedIssueHistory>

    @PUT("User/ClosedIssueHistorySetting")
    fun updateClosedIssueHistorySetting(@Body update: DtoHistoryUpdate): Call<DtoClosedIssueHistory>

    @GET("User/NotificationSettings")
    fun getNotificationSettings(): Call<DtoNotificationSettings>
}
