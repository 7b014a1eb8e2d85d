/*
 * Holds one reported issue: reporter contact, text, dates, sync bookkeeping, completion-date
 * change requests and the attached facility. The secondary constructor fills every field except
 * identity, version, reporter and text with empty, null, false or zero values, sets statusId to -1
 * and sets observed to the current time. Three checks derive display decisions from the stored
 * fields alone.
 */
package org.valnoria.fir.datasource.database.issue

import java.time.LocalDateTime
import org.valnoria.fir.datasource.database.dataenums.IssueStatus
import org.valnoria.fir.datasource.database.facility.FacilitySpace
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.domain.ServiceProviders

/**
 * Being a data class, equality and copy cover every field, so two issues built moments apart
 * through the short constructor differ in observed.
 */
data class IssueDetails(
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
    val statusId: Long,
    val observed: LocalDateTime,
    val created: LocalDateTime?,
    val actualResolution: LocalDateTime?,
    val createdByCurrentUser: Boolean,
    val resolution: String?,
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
    val address: String?,
    val facilityName: String?,
    val serviceProviderId: Long?,
    val dtaAreaUnitNumber: Long?,
    val facilitySpaces: List<FacilitySpace>?,
    val isInWelfarePilot: Boolean,
    val typeText: String?,
    val statusText: String?
) {
    // Builds an issue with placeholder values for everything not passed in
    constructor(
        uuid: String,
        issueId: Long? = null,
        version: Long = 0,
        reportedByName: String = "",
        reportedByPhone: String = "",
        reportedByEmail: String = "",
        title: String = "",
        description: String = "",
    ) : this(
        uuid = uuid,
        issueId = issueId,
        version = version,
        reportedByName = reportedByName,
        reportedByPhone = reportedByPhone,
        reportedByEmail = reportedByEmail,
        description = description,
        title = title,
        location = "",
        structureNumber = "",
        attachmentIds = listOf(),
        notifyEmails = listOf(),
        statusId = -1,
        observed = LocalDateTime.now(),
        created = null,
        actualResolution = null,
        createdByCurrentUser = false,
        resolution = null,
        needsSync = false,
        syncTries = 0,
        uploadAction = IssueUploadAction.NO_ACTION,
        feedbackSubmitted = false,
        expectedCompletionDate = null,
        userRequestedADateChange = false,
        requestedCompletionDate = null,
        requestedCompletionDateExplanation = null,
        showExpectedCompletionDateChangeMessage = false,
        facilityId = null,
        address = null,
        facilityName = null,
        serviceProviderId = null,
        dtaAreaUnitNumber = null,
        facilitySpaces = null,
        isInWelfarePilot = false,
        typeText = null,
        statusText = null,
    )

    /**
     * Only serviceProviderId decides this; facilityId, address or facilityName being set does not
     * count.
     */
    fun facilityWasAttached(): Boolean = serviceProviderId != null

    fun getProgramName(): String? {
        // A name is returned only for welfare-pilot issues with two or more spaces; a null or
        // one-element list gives null.
        if (isInWelfarePilot && (facilitySpaces?.size ?: 0) > 1) {
            // Example: with spaces numbered "A1" and "B2" and facilityId "B2", the name of the
            // "B2" space is returned; with duplicate numbers the first wins, and no match falls
            // through to null.
            val foundSpace = facilitySpaces?.firstOrNull { it.spaceNumber == facilityId }
            if (foundSpace != null) {
                return foundSpace.spaceName
            }
        }
        return null
    }

    fun showEditCancelButton(): Boolean {
        // The null check stops a missing id from matching, and the provider stays null when no
        // entry has this id.
        val serviceProvider =
            ServiceProviders.entries.firstOrNull { serviceProviderId != null && it.id == serviceProviderId }
        // All four conditions must hold, so an open issue the user created still gives false when
        // its provider id is unknown.
        return createdByCurrentUser
                && statusId != IssueStatus.CLOSED.id
                && statusId != IssueStatus.CANCELLED.id
                && (serviceProvider == ServiceProviders.SALESFORCE || serviceProvider == ServiceProviders.CORRIGO)
    }
}
