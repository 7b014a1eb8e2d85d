/*
 * Base class for remote-config sync: it checks for a network connection and fetches a JSON file
 * over HTTP, turning it into a typed object with Gson. Subclasses check isConnected and then call
 * requestConfig. Failures end in a null result, and exceptions are logged.
 */
package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.Gson

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

abstract class AbstractRemoteConfigSync(context: Context) {

    private val gson: Gson = Gson()
    private val okHttpClient = OkHttpClient()
    private val connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * False when there is no active network.
     */
    protected val isConnected: Boolean
        get() {
            val netInfo = connectivityManager.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }

    /**
     * A blocking call: execute runs on the caller's thread. A non-success status returns null
     * without logging, and use closes the response on every path.
     */
    internal fun <T : Any> requestConfig(configFileUrl: String, dtoType: Class<T>): T? {
        try {
            val request = Request.Builder()
                .url(configFileUrl)
                .addHeader("Accept", "application/json")
                .get()
                .build()
            okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val rawResponse = response.body.string()
                    if (rawResponse != null) {
                        return parseConfigResponse(rawResponse, dtoType)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Request config failed for url: $configFileUrl")
        }

        return null
    }

    /**
     * Gson errors are caught and logged here, so malformed JSON yields null rather than reaching
     * requestConfig's catch.
     */
    private fun <T> parseConfigResponse(rawResponse: String?, dtoType: Class<T>): T? {
        var returnValue: T? = null
        if (rawResponse != null) {
            try {
                returnValue = gson.fromJson(rawResponse, dtoType)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse config response")
            }
        }
        return returnValue
    }
}
