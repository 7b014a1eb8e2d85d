/*
 * Turns each attachment id of an issue into an ImageAttachment, keeping the numeric id, whose URI
 * points at the attachment endpoint under the current API base URL.
 */
package org.valnoria.fir.ux.issues.details

import android.net.Uri
import java.util.Objects
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.model.image.ImageAttachment

internal class ImageAttachmentsFlow(
    private val model: IssueDetailsViewModel,
) : suspend (IssueDetails) -> List<ImageAttachment> {

    override suspend fun invoke(details: IssueDetails): List<ImageAttachment> =
        details.attachmentIds.map { attachmentId ->
            val id = attachmentId.toLong()
            val config = model.remoteConfig
            // The production lane reads its base URL from the remote config key apiBaseUrl, while
            // other lanes use their own base URL. The path is appended with no separator, so for
            // id 42 the URI ends in Issue/Attachment/42.
            val apiBaseUrl = if (config.isProductionNetworkLane) {
                config.getString("apiBaseUrl")
            } else {
                config.networkLane.apiBaseUrl
            }
            ImageAttachment(Objects.requireNonNull(Uri.parse("${apiBaseUrl}Issue/Attachment/$id")), id)
        }
}
