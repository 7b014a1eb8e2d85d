/*
 * Declares the Retrofit calls that register an app instance for push messaging, update it and
 * delete it. The update and delete calls address the instance by its appInstanceId string.
 */
package org.valnoria.fir.datasource.webservice

import okhttp3.ResponseBody

import org.valnoria.fir.datasource.webservice.dto.DtoFCMRegistration
import org.valnoria.fir.datasource.webservice.dto.DtoFCMResult
import org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FCMService {
    @POST("registration/appInstances/")
    fun registerAppInstance(@Body registration: DtoFCMRegistration): Call<DtoFCMResult>

    @PUT("registration/appInstances/{appInstanceId}")
    fun updateAppInstance(@Path("appInstanceId") appInstanceId: String, @Body update: DtoFCMUpdate): Call<DtoFCMResult>
    
    /**
     * Retrofit URL-encodes appInstanceId into the path, and the reply is returned as a raw
     * ResponseBody.
     */
    @DELETE("registration/appInstances/{appInstanceId}")
    fun deleteAppInstance(@Path("appInstanceId") appInstanceId: String): Call<ResponseBody>
}
