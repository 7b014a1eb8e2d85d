/*
 * Defines the Room table that caches issue reports on the device, one row per issue keyed by the
 * string uuid, which is set in the constructor rather than generated by Room. Each row holds the
 * issue's content together with sync bookkeeping fields (needsSync, syncTries, uploadAction).
 */
package org.valnoria.fir.datasource.database.issue

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import org.valnoria.fir.datasource.upload.IssueUploadAction

/**
 * With no tableName given, Room names the table after the class. The list, LocalDateTime and
 * IssueUploadAction columns are not types Room stores natively, so they need type converters
 * registered on the database.
 */
@Entity
data class IssueEntity(
    @PrimaryKey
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
    val cached: LocalDateTime,
    val needsSync: Boolean,
    val syncTries: Int,
    val uploadAction: IssueUploadAction,
    val feedbackSubmitted: Boolean,
    val expectedCompletionDate: LocalDateTime?,
    val userRequestedADateChange: Boolean,
    val requestedCompletionDate: LocalDateTime?,
    val requestedCompletionDateExplanation: String?,
    val showExpectedCompletionDateChangeMessage: Boolean,
    val facilityId: String?,
)
