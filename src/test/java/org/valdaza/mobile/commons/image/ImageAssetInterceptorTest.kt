/*
 * Checks the request the image interceptor passes down Coil's chain: an asset id becomes a URL
 * under the configured asset base, shaped by the requested size, while a plain URL string passes
 * through unchanged. The fake chain only records what it is given.
 */
package org.valdaza.mobile.commons.image

import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.mobile.data.ImageAssetId

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageAssetInterceptorTest {

    /**
     * proceed records the request and returns an error, so nothing loads; withSize and withRequest
     * build fresh chains that do not carry the recorded request.
     */
    private class Chain(override val request: ImageRequest, override val size: Size) : Interceptor.Chain {
        var proceeded: ImageRequest? = null
        override fun withSize(size: Size) = Chain(request, size)
        override fun withRequest(request: ImageRequest) = Chain(request, size)
        override suspend fun proceed(request: ImageRequest): ImageResult {
            proceeded = request
            return ErrorResult(null, request, Throwable())
        }
    }

    private fun urlFor(data: Any, width: Int, height: Int): String {
        BuildKonfig.assetsUrl = "https://assets.example.org/image"
        val chain = Chain(ImageRequest.Builder(RuntimeEnvironment.getApplication()).data(data).build(), Size(width, height))
        runBlocking { ImageAssetInterceptor().intercept(chain) }
        return chain.proceeded!!.data.toString()
    }

    @Test
    fun buildsTheAssetUrlFromIdRegionAndSize() {
        val id = ImageAssetId("abc123")
        // 300 by 200 expects the landscape path and 200 by 300 the portrait one, both bounded by
        // width.
        assertEquals("https://assets.example.org/image/abc123/!alt-landscape/!300,/0/default.webp", urlFor(id, 300, 200))
        assertEquals("https://assets.example.org/image/abc123/!alt-portrait/!200,/0/default.webp", urlFor(id, 200, 300))
        // The ConfinedHeight asset at 100 by 100 expects a square region bounded by height
        // instead.
        assertEquals("https://assets.example.org/image/abc123/!alt-square/!,100/0/default.webp",
            urlFor(ImageAsset(id, size = ImageAssetSize.ConfinedHeight), 100, 100))
        assertEquals("https://example.org/cat.png", urlFor("https://example.org/cat.png", 300, 200))
    }
}
