/*
 * Holds one download's status, reason and progress value as read by getDownloadProgress.
 */
package org.valnoria.mobile.download

class DownloadProgress(
    val androidDownloadId: Long,
    val statusId: Int, // DownloadManager.STATUS_*
    val progress: Int,
    val reasonId: Int // DownloadManager.ERROR_* or DownloadManager.PAUSED_*
)
