/*
 * Copies every DownloadManager column of the cursor's current row into read-only properties when
 * it is constructed. The cursor must already be on a row and is not kept afterwards. Status and
 * reason ids are also turned into strings through DownloadManagerHelper.
 */
package org.valnoria.mobile.download

class DownloadMetaData(cursor: android.database.Cursor) {
    val id: Int? = DownloadManagerQueryUtil.getId(cursor)?.toInt()
    val title: String? = DownloadManagerQueryUtil.getTitle(cursor)
    val description: String? = DownloadManagerQueryUtil.getDescription(cursor)
    val uri: String? = DownloadManagerQueryUtil.getUri(cursor)
    val localUri: String? = DownloadManagerQueryUtil.getLocalUri(cursor)
    val mediaProviderUri: String? = DownloadManagerQueryUtil.getMediaProviderUri(cursor)
    val mediaType: String? = DownloadManagerQueryUtil.getMediaType(cursor)
    val downloadedBytes: Float? = DownloadManagerQueryUtil.getDownloadedBytes(cursor)
    val totalBytes: Float? = DownloadManagerQueryUtil.getTotalBytes(cursor)
    val statusId: Int? = DownloadManagerQueryUtil.getStatusId(cursor)
    val reasonId: Int? = DownloadManagerQueryUtil.getReasonId(cursor)
    val lastModifiedTimestamp: Long = DownloadManagerQueryUtil.getLastModifiedTimestamp(cursor) ?: 0

    val status: String? = DownloadManagerHelper.translateStatus(statusId)
    val reason: String? = DownloadManagerHelper.translateReason(reasonId)

    /**
     * Uses the byte counts captured at construction and treats null counts as 0. With both counts
     * at 0, the result is 0.
     */
    fun calculateProgress(): Int {
        val downloadedBytes: Float = downloadedBytes ?: 0f
        val totalBytes: Float = totalBytes ?: 0f
        return DownloadManagerQueryUtil.calculatePercent(downloadedBytes, totalBytes)
    }
}
