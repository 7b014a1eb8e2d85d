/*
 * Builds Coil image loaders that share one OkHttp client with logging added. It can also clear the
 * image memory and HTTP caches.
 */
package org.valnoria.fir.ui.image

import android.app.Application

import coil.Coil
import coil.ImageLoader

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class CoilManager(
    private val application: Application,
    httpClient: OkHttpClient,
    httpLoggingInterceptor: HttpLoggingInterceptor,
) {

    /**
     * Built lazily on first use, then shared by clearCache and every loader made by
     * newImageLoader.
     */
    private val okHttpClient: OkHttpClient by lazy {
        httpClient.newBuilder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Throws(IOException::class)
    fun clearCache() {
        // This clears the memory cache of the app-wide Coil loader, not necessarily one made by
        // newImageLoader.
        Coil.imageLoader(application).memoryCache?.clear()
        // The cache is null when the base client was built without one, and then nothing is
        // evicted.
        okHttpClient.cache?.let {
            it.evictAll()
        }
    }

    fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(application)
            .okHttpClient(okHttpClient)
            .build()
}
