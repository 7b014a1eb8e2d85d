package org.valnoria.fir.datasource.database.issue

import java.time.LocalDateTime
import org.valnoria.fir.datasource.upload.IssueUploadAction

/**
 * Contains a local cache of data related to the issue objects and their sync status
 */
data class Issue (
    val uuid: String,
    val issueId: Long?,
    val version: Long,
    val reportedByName: String,
    val reportedByPhone: String,
    val reportedByEmail: String,
    val title: String,
    val description: String,
    val location: String,
    val structureNumber: String,
    val attachmentIds: List<Long>,
    val notifyEmails: List<String>,
    val typeId: Long,
    val statusId: Long,
    val observed: LocalDateTime,
    val created: LocalDateTime?,
    val modifiedDate: LocalDateTime?,
    val actualResolution: LocalDateTime?,
    val createdByCurrentUser: Boolean,
    val resolution: String?,
    val cached: LocalDateTime,  // Date/Time when the record was saved to the cache
    val needsSync: Boolean,     // True if this cached issue should be uploaded the next time a sync takes place
    val syncTries: Int,         // Contains the number of times a sync has been attempted
    val uploadAction: IssueUploadAction,  // What action needs to be taken the next time a sync occurs
    val feedbackSubmitted: Boolean,      // If true, then feedback has been provided for this issue
    val expectedCompletionDate: LocalDateTime?,
    val userRequestedADateChange: Boolean,      // If true, the user has requested a change to the completion date
    val requestedCompletionDate: LocalDateTime?,
    val requestedCompletionDateExplanation: String?,
    val showExpectedCompletionDateChangeMessage: Boolean,   // if true display the changed date message
    val facilityId: String?
)
