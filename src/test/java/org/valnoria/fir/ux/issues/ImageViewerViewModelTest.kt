/*
 * Builds ImageViewerViewModel straight from a route and checks the images, starting page and title
 * its UI state exposes.
 */
package org.valnoria.fir.ux.issues

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageViewerViewModelTest {
    @Test
    fun imageViewerShowsTheRouteImagesFromTheChosenPage() {
        // Two image URIs, with the viewer asked to open on index 1, the second image.
        val model = ImageViewerViewModel(ImageViewerRoute(listOf("content://a/1", "content://a/2"), 1))
        var images = emptyList<ImageAttachment>()
        // Collection runs in the model's own scope, which dispatches on the Robolectric main
        // looper.
        model.viewModelScope.launch { model.uiState.imagesFlow.collect { images = it } }
        // Running the main looper's queued work lets the launched collector receive its first
        // emission.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("content://a/1", "content://a/2"), images.map { it.imageUri.toString() })
        // The start page is taken from the route as given.
        assertEquals(1, model.uiState.initialPageFlow.value)
        // No title comes from the route, so the title flow holds an empty string.
        assertEquals("", model.uiState.titleFlow.value)
    }
}
