/*
 * Seeds state flows from the navigation route and exposes them to the screen as one
 * ImageViewerUiState. URI strings are converted into image attachments within viewModelScope.
 */
package org.valnoria.fir.ux.issues.imageviewer

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault

class ImageViewerViewModel(
    route: ImageViewerRoute,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * A missing title becomes an empty string, so the title flow is never null.
     */
    private val titleFlow = MutableStateFlow(route.title ?: "")
    private val uriStringsFlow = MutableStateFlow(route.uris)
    private val initialPageFlow = MutableStateFlow(route.imageIndex)

    /**
     * Each URI list is mapped to attachments that have a parsed Uri and no id, so two strings give
     * two attachments. The state starts as an empty list.
     */
    private val imagesFlow: StateFlow<List<ImageAttachment>> = uriStringsFlow
        .mapLatest { strings -> strings.map { str -> ImageAttachment(imageUri = str.toUri(), imageId = null) } }
        .stateInDefault(viewModelScope, listOf())

    val uiState = ImageViewerUiState(
        titleFlow = titleFlow,
        imagesFlow = imagesFlow,
        initialPageFlow = initialPageFlow,
    )
}
