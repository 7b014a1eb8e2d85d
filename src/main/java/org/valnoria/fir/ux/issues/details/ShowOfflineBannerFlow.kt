package org.valnoria.fir.ux.issues.details

import org.valnoria.fir.datasource.database.issue.IssueDetails

/**
 * The banner shows only while offline, for details that still need syncing.
 */
private class ShowOfflineBannerFlow : suspend (IssueDetails, Boolean) -> Boolean {

    // Issues with status id -2 never show the offline banner
    override suspend fun invoke(details: IssueDetails, isOnline: Boolean): Boolean =
        details.needsSync && details.statusId != -2L && isOnline.not()
}
