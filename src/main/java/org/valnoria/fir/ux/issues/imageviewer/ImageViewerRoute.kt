/*
 * Serializable navigation key that carries image URI strings, the starting index and an optional
 * title.
 */
package org.valnoria.fir.ux.issues.imageviewer

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class ImageViewerRoute(
    val uris: List<String>,
    val imageIndex: Int,
    val title: String? = null,
) : NavKey
