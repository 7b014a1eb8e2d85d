/*
 * Retrofit endpoints that post a feedback request, with or without attachments.
 */
package org.valnoria.mobile.about.util

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {

    @POST("v2.0/rest/sendAdHoc")
    fun sendFeedbackWithoutAttachments(@Body dtoFeedbackRequest: DtoFeedbackRequest): Call<ResponseBody>

    /**
     * Takes the same body type; the caller picks the endpoint.
     */
    @POST("v2.0/rest/sendAdHoc/attachments")
    fun sendFeedbackWithAttachments(@Body dtoFeedbackRequest: DtoFeedbackRequest): Call<ResponseBody>
}
