/*
 * Links the notification type strings sent by the server to notification channels. Each channel
 * has a fixed channel id plus string resource ids for its name and description. resolveChannel
 * compares an incoming type against each entry's serverType and returns null for any unrecognised
 * type, so callers must handle a missing channel.
 */
package org.valnoria.fir.fcm

import org.valnoria.fir.R

/**
 * channelName and channelDescription hold Android string resource ids, not text, so they must be
 * resolved through resources before they are shown.
 */
enum class FIRChannel(val serverType: String, val channelId: String, val channelName: Int, val channelDescription: Int) {
    IssueApproved("WhenIssueApproved", "ISSUE_APPROVED", R.string.channel_issue_approved_title, R.string.channel_issue_approved_description),
    IssueCreated("WhenIssueCreated", "ISSUE_CREATED", R.string.channel_issue_created_title, R.string.channel_issue_created_description),
    IssueRejected("WhenIssueRejected", "ISSUE_REJECTED", R.string.channel_issue_rejected_title, R.string.channel_issue_rejected_description),
    WorkOrderOpen("WhenWorkOrderOpened", "WORK_ORDER_OPEN", R.string.channel_work_order_open_title, R.string.channel_work_order_open_description),
    WorkOrderUpdated("WhenWorkOrderUpdated", "WORK_ORDER_UPDATED", R.string.channel_work_order_updated_title, R.string.channel_work_order_updated_description),
    WorkOrderClosed("WhenWorkOrderClosed", "WORK_ORDER_CLOSED", R.string.channel_work_order_closed_title, R.string.channel_work_order_closed_description);

    companion object {
        /**
         * Matching is exact and case-sensitive: "WhenIssueCreated" gives IssueCreated, but
         * "whenIssueCreated" or an empty string gives null.
         */
        fun resolveChannel(type: String): FIRChannel? {
            return when {
                type == IssueApproved.serverType -> IssueApproved
                type == IssueCreated.serverType -> IssueCreated
                type == IssueRejected.serverType -> IssueRejected
                type == WorkOrderOpen.serverType -> WorkOrderOpen
                type == WorkOrderUpdated.serverType -> WorkOrderUpdated
                type == WorkOrderClosed.serverType -> WorkOrderClosed
                else -> null
            }
        }
    }
}
