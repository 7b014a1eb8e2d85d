package org.valnoria.mobile.config

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit paths resolve against BASE_URL. A null hash leaves that query parameter out, so the
 * first request for an application fetches the full config. The response stays a raw JsonObject so
 * the caller can validate it.
 */
interface RemoteConfigService {

    /**
     * Requests the configuration values for a specific application code, version, lane, and hashcode of the last
     * retrieved config (optional). The response should look like the following:
     *
     * {
     *   "hash": "247b571bb35691588974126877b2d1d1",
     *   "values": {
     *     ...
     *   }
     * }
     *
     * If the hashcode that was sent up is the same as the hashcode for the app the response will look like this:
     *
     * {
     *   "message": "no updates"
     * }
     *
     * @param applicationCode Used to pass the a=<application code> parameter
     * @param version Used to pass the v=<version> parameter
     * @param lane Used to pass the l=<lane> parameter
     * @param hash used to pass the hash=<last retrieved config hash> parameter
     */
    @GET("v1/config")
    fun getAppConfig(
        @Query("a") applicationCode: String,
        @Query("v") version: String,
        @Query("l") lane: String,
        @Query("hash") hash: String? = null
    ): Call<JsonObject>
}
