/*
 * Rewrites image loads whose data is an ImageAssetId or ImageAsset into an HTTP URL built from the
 * assets base URL, the asset id, a region and a size segment. The rewritten request then continues
 * down the loader chain. Any other data type passes through unchanged.
 */
package org.valdaza.mobile.commons.image

import co.touchlab.kermit.Logger

import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Dimension

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.valnoria.mobile.data.ImageAssetId

internal class ImageAssetInterceptor : Interceptor {
    private val baseUrl = BuildKonfig::assetsUrl

    private fun createRequestUrl(
        chain: Interceptor.Chain,
        asset: ImageAsset,
    ): HttpUrl {
        val size = chain.size
        // Dimensions that are not pixel values fall back to 1, so an unconstrained axis counts as
        // 1 px both for choosing the region and in the size segment.
        val sizeWidth = (size.width as? Dimension.Pixels)?.px ?: 1
        val sizeHeight = (size.height as? Dimension.Pixels)?.px ?: 1

        val segment: String =
            asset.imageAssetId?.value?.takeIf { it.isNotBlank() } ?: return "".toHttpUrl()

        // Auto picks a region matching the aspect ratio of the requested size.
        val region: ImageAssetRegion =
            when (val requestRegion: ImageAssetRegion = asset.region) {
                is ImageAssetRegion.Auto ->
                    if (sizeWidth == sizeHeight) {
                        ImageAssetRegion.AltSquareFallbackFull
                    } else if (sizeWidth > sizeHeight) {
                        // For example, a 400x300 px target is wider than tall, so it gets the
                        // landscape region. If both axes fall back to 1, the square region is
                        // used.
                        ImageAssetRegion.AltLandscapeFallbackFull
                    } else {
                        ImageAssetRegion.AltPortraitFallbackFull
                    }

                else ->
                    requestRegion
            }

        // ConfinedWidth produces a segment like "!400,", and any other size produces "!,300", so
        // only one axis is fixed. The path always ends in "/0/default.webp", whatever format the
        // asset names.
        val httpUrl =
            "${this.baseUrl()}/${segment}/${region.value}/${
                when (asset.size) {
                    is ImageAssetSize.ConfinedWidth -> "!$sizeWidth,"
                    else -> "!,$sizeHeight"
                }
            }/0/default.webp"

        return httpUrl.toHttpUrl()
    }

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        var request: ImageRequest = chain.request

        // A bare ImageAssetId is wrapped with the default region, size and format.
        when (val data: Any? = request.data) {
            is ImageAssetId -> {
                request =
                    request
                        .newBuilder()
                        .data(createRequestUrl(chain, ImageAsset(data)))
                        .build()
            }

            is ImageAsset -> {
                request =
                    request
                        .newBuilder()
                        .data(createRequestUrl(chain, data))
                        .build()
            }
        }

        // An OutOfMemoryError is logged and returned as an ErrorResult without a drawable. Other
        // throwables propagate.
        return try {
            chain.proceed(request)
        } catch (e: OutOfMemoryError) {
            Logger.e(e) { "Out of Memory requesting image [${request.data}]" }
            ErrorResult(drawable = null, request = request, throwable = e)
        }
    }
}
