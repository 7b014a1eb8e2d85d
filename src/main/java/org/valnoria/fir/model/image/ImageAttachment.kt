/*
 * Pairs an image URI with an optional id; equality compares both fields.
 */
package org.valnoria.fir.model.image

import android.net.Uri

data class ImageAttachment(
    val imageUri: Uri,
    private val imageId: Long?
) {
    companion object
}
