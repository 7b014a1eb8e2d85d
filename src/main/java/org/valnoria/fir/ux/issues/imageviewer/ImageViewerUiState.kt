/*
 * Bundles the viewer's title, image attachments and starting page as read-only state flows for the
 * composable.
 */
package org.valnoria.fir.ux.issues.imageviewer

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.model.image.ImageAttachment

data class ImageViewerUiState(
    val titleFlow: StateFlow<String>,
    val imagesFlow: StateFlow<List<ImageAttachment>>,
    val initialPageFlow: StateFlow<Int?>,
)
