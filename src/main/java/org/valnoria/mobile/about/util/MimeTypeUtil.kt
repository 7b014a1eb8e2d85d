/*
 * Resolves a MIME type string for a URI and returns an empty string when none is found. Content
 * URIs are asked of the ContentResolver. Any other URI is matched by the lowercased extension of
 * its last path segment against the MediaType table.
 */
package org.valnoria.mobile.about.util

import android.content.ContentResolver
import android.net.Uri

class MimeTypeUtil(private val contentResolver: ContentResolver) {

    fun getMimeType(uri: String): String {
        if (Uri.parse(uri).scheme == ContentResolver.SCHEME_CONTENT) {
            // getType may return null, which becomes an empty string here.
            val mimeType = contentResolver.getType(Uri.parse(uri))
            return mimeType.orEmpty()
        } else {
            val extension = getExtension(uri) ?: return ""
            val mediaType = MediaType.values().find { it.extension == extension }
            return mediaType?.mimeType.orEmpty()
        }
    }

    fun getMimeType(uri: Uri): String {
        return getMimeType(uri.toString())
    }

    private fun getExtension(mediaUri: String): String? {
        // Blank or whitespace-only input has no extension.
        if (mediaUri.trim { it <= ' ' }.isEmpty()) return null

        val uri = Uri.parse(mediaUri)

        val lastPathSegment = uri.lastPathSegment ?: return null
        val i = lastPathSegment.lastIndexOf('.')
        return if (i != -1 && i < lastPathSegment.length) {
            // The substring keeps the leading dot, matching the form of the MediaType extensions.
            lastPathSegment.substring(i).lowercase()
        } else null
    }

    /**
     * Extensions are stored lowercase with their dot, and the lookup takes the first entry whose
     * extension matches.
     */
    enum class MediaType(val extension: String, val mimeType: String) {
        SMOOTH_STREAM(".ism", "application/vnd.ms-sstr+xml"),
        DASH(".mpd", "application/dash+xml"),
        HLS(".m3u8", "application/x-mpegurl"),
        MP4(".mp4", "video/mp4"),
        FMP4(".fmp4", "video/fmp4"),
        M4A(".m4a", "video/m4a"),
        MP3(".mp3", "audio/mp3"),
        TS(".ts", "video/mp2t"),
        AAC(".aac", "audio/aac"),
        WEBM(".webm", "video/webm"),
        MKV(".mkv", "video/mkv"),
        PNG(".png", "image/png"),
        JPEG(".jpeg", "image/jpeg"),
        UNKNOWN("", "")
    }
}
