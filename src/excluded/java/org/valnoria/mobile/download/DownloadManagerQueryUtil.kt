/*
 * Reads single rows from the Android DownloadManager by download id and turns their columns into
 * plain values. Each instance method builds a query filtered by one id and opens the cursor with
 * use, so the cursor is closed on return. It reads only the first row and falls back to a fixed
 * default when the query gives no cursor or no row. The companion getters each read one column
 * from whatever row the cursor is on, so callers must position the cursor first.
 * getDownloadProgress and DownloadMetaData build their values from these getters.
 */
package org.valnoria.mobile.download

import android.database.Cursor

class DownloadManagerQueryUtil(private val androidDownloadManager: android.app.DownloadManager) {

    /**
     * Returns the COLUMN_STATUS value of the download, or -1 when the query returns no cursor or
     * the id matches no row.
     */
    fun getStatusId(androidDownloadId: Long): Int {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)
            ?.use {
                if (it.moveToFirst()) {
                    getStatusId(it)
                } else null
            } ?: -1
    }

    /**
     * Same lookup as getStatusId but for COLUMN_REASON, with -1 again covering a missing cursor or
     * row.
     */
    fun getReasonId(androidDownloadId: Long): Int {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)
            ?.use {
                if (it.moveToFirst()) {
                    getReasonId(it)
                } else null
            } ?: -1
    }

    /**
     * Returns the download's COLUMN_URI, or an empty string when there is no cursor, no row, or a
     * null column value.
     */
    fun getUri(androidDownloadId: Long): String {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)
            ?.use {
                if (it.moveToFirst()) {
                    getUri(it)
                } else null
            } ?: ""
    }

    /**
     * Returns calculatePercent of the row's byte counts, or 0 when the download is not found.
     */
    fun getProgress(androidDownloadId: Long): Int {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)
            ?.use {
                if (it.moveToFirst()) {
                    getDownloadPercent(it)
                } else null
            } ?: 0
    }

    /**
     * Reads COLUMN_LOCAL_URI, the same column getLocalUri reads, and defaults to an empty string.
     */
    fun getDestinationUri(androidDownloadId: Long): String {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)
            ?.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI))
                } else null
            } ?: ""
    }

    /**
     * Reads status, progress and reason from one cursor so that all three values come from the
     * same row. An unknown id yields a DownloadProgress with -1, 0 and -1.
     */
    fun getDownloadProgress(androidDownloadId: Long): DownloadProgress {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                DownloadProgress(
                    androidDownloadId = androidDownloadId,
                    statusId = getStatusId(cursor) ?: -1,
                    progress = getDownloadPercent(cursor),
                    reasonId = getReasonId(cursor) ?: -1
                )
            } else null
        } ?: DownloadProgress(
            androidDownloadId = androidDownloadId,
            statusId = -1,
            progress = 0,
            reasonId = -1
        )
    }

    /**
     * Unlike the other lookups, returns null rather than a default when no row matches.
     */
    fun getDownloadMetaData(androidDownloadId: Long): DownloadMetaData? {
        val query = android.app.DownloadManager.Query().setFilterById(androidDownloadId)
        return androidDownloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                DownloadMetaData(cursor)
            } else null
        }
    }

    /**
     * Works on the cursor's current row, so the caller must have moved the cursor onto a row.
     */
    fun getDownloadPercent(cursor: Cursor): Int {
        val downloadedBytes: Float = cursor.getFloat(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        val totalBytes: Float = cursor.getFloat(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        return calculatePercent(downloadedBytes, totalBytes)
    }

    companion object {
        fun getId(cursor: Cursor): Long? = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_ID))
        fun getStatusId(cursor: Cursor): Int? = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS))
        fun getReasonId(cursor: Cursor): Int? = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_REASON))
        fun getUri(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_URI))
        fun getLocalUri(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI))
        fun getMediaProviderUri(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_MEDIAPROVIDER_URI))
        fun getMediaType(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_MEDIA_TYPE))
        fun getDownloadedBytes(cursor: Cursor): Float? = cursor.getFloat(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        fun getTotalBytes(cursor: Cursor): Float? = cursor.getFloat(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        fun getTitle(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TITLE))
        fun getDescription(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_DESCRIPTION))
        fun getLastModifiedTimestamp(cursor: Cursor): Long? = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))

        /**
         * Scales the downloaded share by 1000 and rounds it. For example, 50 of 200 bytes gives
         * 0.25 * 1000 = 250. When both counts are 0, the division gives NaN, which Math.round
         * turns into 0.
         */
        fun calculatePercent(downloadedBytes: Float, totalBytes: Float) = Math.round(downloadedBytes / totalBytes * 1000)
    }
}
