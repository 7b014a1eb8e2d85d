/*
 * Holds an issue exactly as it arrives from the web service, with every field nullable, and
 * converts it into a DtoIssue only when the fields that type requires are present. toSafeDto
 * checks eleven fields for null. If any is missing it returns null; otherwise it copies all values
 * across and fills gaps in the optional fields with defaults.
 */
package org.valnoria.fir.datasource.webservice.dto

import org.threeten.bp.LocalDateTime

class DtoUnsafeIssue(

    var issueId: Long? = null,

    var version: Long? = null,

    var createdBy: String? = null,

    var reportedByName: String? = null,

    var reportedByPhone: String? = null,

    var reportedByEmail: String? = null,

    var facilityId: String? = null,

    var structureNumber: String? = null,

    var priorityId: Long? = null,

    var title: String? = null,

    var description: String? = null,

    var location: String? = null,

    var typeId: Long? = null,

    var statusId: Long? = null,

    var notifyEmails: List<String>? = null,

    var resolution: String? = null,

    var observed: LocalDateTime? = null,

    var createdByCurrentUser: Boolean? = null,

    var attachmentIds: List<Long>? = null,

    var actualResolution: LocalDateTime? = null,

    var modified: LocalDateTime? = null

) {

    fun toSafeDto(): DtoIssue? {
        // These are mutable properties, so Kotlin cannot smart-cast them after this check. The
        // copy below therefore repeats each check with !!, and it is this condition that keeps
        // those assertions from throwing.
        return if (
            issueId != null &&
            title != null &&
            description != null &&
            location != null &&
            statusId != null &&
            structureNumber != null &&
            reportedByName != null &&
            observed != null &&
            modified != null &&
            version != null &&
            createdByCurrentUser != null
        ) {
            // A null createdBy, reportedByPhone, reportedByEmail or facilityId becomes an empty
            // string, and null lists become empty lists. A missing typeId becomes -1, while
            // priorityId, resolution and actualResolution pass through as null.
            DtoIssue(
                issueId = issueId!!,
                version = version!!,
                createdBy = createdBy.orEmpty(),
                reportedByName = reportedByName!!,
                reportedByPhone = reportedByPhone.orEmpty(),
                reportedByEmail = reportedByEmail.orEmpty(),
                facilityId = facilityId.orEmpty(),
                structureNumber = structureNumber!!,
                priorityId = priorityId,
                title = title!!,
                description = description!!,
                location = location!!,
                typeId = typeId ?: -1L,
                statusId = statusId!!,
                notifyEmails = notifyEmails.orEmpty(),
                resolution = resolution,
                observed = observed!!,
                createdByCurrentUser = createdByCurrentUser!!,
                attachmentIds = attachmentIds.orEmpty(),
                actualResolution = actualResolution,
                modified = modified!!
            )
        } else {
            // DtoUnsafeIssuePage.toSafeDto drops issues that return null here.
            null
        }
    }
}
