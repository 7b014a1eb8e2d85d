/*
 * Rewrites Coil requests whose data is an ImageAssetId or ImageAsset into an IIIF image URL sized
 * to the load target, leaves other data unchanged, then proceeds down the chain and turns an
 * out-of-memory error into an ErrorResult.
 */
package org.valnoria.mobile.image

import co.touchlab.kermit.Logger
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.size.Dimension
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.valnoria.mobile.data.ImageAssetId

class ImageAssetInterceptor: Interceptor {

    val baseUrl: () -> String = { "https://images.example/iiif" }

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        var request = chain.request
        // A bare id becomes an ImageAsset with the default region, size and format, so both cases
        // share createRequestUrl.
        when(request.data) {
            is ImageAssetId -> request = request.newBuilder()
                .data(createRequestUrl(chain, ImageAsset(imageAssetId = request.data as ImageAssetId)))
                .build()
            is ImageAsset -> request = request.newBuilder()
                .data(createRequestUrl(chain, request.data as ImageAsset))
                .build()
        }

        return try {
            chain.proceed(request)
        } catch (t: OutOfMemoryError) {
            Logger.e(t) { "Out of Memory requesting image [${request.data}]" }
            ErrorResult(null, request, t)
        }
    }

    fun createRequestUrl(chain: Interceptor.Chain, asset: ImageAsset): HttpUrl =
        with(asset) {
            val (width, height) = chain.size
            // Undefined dimensions become 1 px, so Pixels(300) by Undefined gives size.value(300,
            // 1).
            val widthPx = if (width is Dimension.Pixels) width.px else 1
            val heightPx = if (height is Dimension.Pixels) height.px else 1
            // IIIF image URL: {base}/{id}/{region}/{size}/{rotation}/{quality}.{format}
            val url = if (imageAssetId != null && imageAssetId.value.isNotBlank()) {
                "${baseUrl()}/${imageAssetId.value}/${region.value}/${size.value(widthPx, heightPx)}/0/default.${format.value}"
            } else {
                ""
            }
            // A null or blank id reaches this line as an empty string.
            url.toHttpUrl()
        }
}
