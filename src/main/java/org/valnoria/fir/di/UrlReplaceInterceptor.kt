package org.valnoria.fir.di

import kotlin.text.replaceFirst

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.scope.Scope
import org.valnoria.fir.model.config.RemoteConfig

/**
 * Keeps the scope rather than a RemoteConfig, so the config is looked up on every request.
 */
class UrlReplaceInterceptor(private val scope: Scope) : Interceptor {
    private val oldUrl = "https://placeholder_base_url/"

    // Swaps the placeholder base url for the production api url from remote config,
    // or for the api url of the selected network lane.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val currentUrl = request.url.toString()
        // Read per request, so a lane change applies to the next call without rebuilding the
        // client.
        val remoteConfig = scope.get<RemoteConfig>()
        builder.url(
            currentUrl.replaceFirst(
                oldValue = oldUrl,
                newValue = when {
                    remoteConfig.isProductionNetworkLane -> remoteConfig.getString("apiBaseUrl")
                    else -> remoteConfig.networkLane.apiBaseUrl
                }
            )
        )
        return chain.proceed(builder.build())
    }
}
