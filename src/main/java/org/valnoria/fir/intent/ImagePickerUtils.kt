package org.valnoria.fir.intent

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Picked or captured images as files the app owns.
 */
object ImagePickerUtils {
    /** Copies the image behind [uri] into the cache; null when it cannot be read. */
    fun uriToFile(context: Context, uri: Uri): File? = runCatching {
        val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/')}")
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()
}
