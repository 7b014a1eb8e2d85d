/*
 * UnsyncedIssue holds an issue built on the device before it has been sent. Its constructor takes
 * the form data. The body gives each instance a random uuid and three LocalDateTime stamps when it
 * is built. equals, hashCode and toString are written out by hand so that these generated values
 * count as well.
 */
package org.valnoria.fir.datasource.repository.issue

import java.time.LocalDateTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * kotlin.uuid.Uuid is marked experimental, so the class must opt in before it can use it.
 */
@OptIn(ExperimentalUuidApi::class)
data class UnsyncedIssue(
    val reportedByName: String,
    val reportedByPhone: String,
    val reportedByEmail: String,
    val title: String,
    val description: String,
    val location: String,
    val notifyEmails: List<String>,
    val structureNumber: String?,
    val typeId: Long,
    val expectedCompletionDate: LocalDateTime?,
    val requestedCompletionDateExplanation: String?,
    val requestedCompletionDate: LocalDateTime?,
    val facilityId: String?,
) {
    /**
     * A new random id is made for every construction, and copy() runs the constructor again. So a
     * copy, or a second instance with the same arguments, gets a new uuid and new timestamps, and
     * in practice it is not equal to the first.
     */
    val uuid: String = Uuid.random().toString()
    /**
     * Each now() call reads the system clock in the default zone on its own. The three stamps can
     * therefore differ slightly from each other.
     */
    val modified: LocalDateTime = LocalDateTime.now()
    val observedDateTime: LocalDateTime = LocalDateTime.now()
    val createdDateTime: LocalDateTime = LocalDateTime.now()

    // The generated id and timestamps take part in equality, hashing and the string form as well.
    override fun equals(other: Any?): Boolean {
        // Same reference, so the seventeen property checks can be skipped.
        if (this === other) return true
        if (other !is UnsyncedIssue) return false
        return reportedByName == other.reportedByName &&
            reportedByPhone == other.reportedByPhone &&
            reportedByEmail == other.reportedByEmail &&
            title == other.title &&
            description == other.description &&
            location == other.location &&
            notifyEmails == other.notifyEmails &&
            structureNumber == other.structureNumber &&
            typeId == other.typeId &&
            expectedCompletionDate == other.expectedCompletionDate &&
            requestedCompletionDateExplanation == other.requestedCompletionDateExplanation &&
            requestedCompletionDate == other.requestedCompletionDate &&
            uuid == other.uuid &&
            modified == other.modified &&
            observedDateTime == other.observedDateTime &&
            createdDateTime == other.createdDateTime &&
            facilityId == other.facilityId
    }

    /**
     * Mixes the same seventeen properties as equals, with the multiplier 31 and 0 for each null.
     * Because uuid and the timestamps are included, two instances built from the same arguments
     * will most likely hash differently.
     */
    override fun hashCode(): Int {
        var result = reportedByName.hashCode()
        result = 31 * result + reportedByPhone.hashCode()
        result = 31 * result + reportedByEmail.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + notifyEmails.hashCode()
        result = 31 * result + (structureNumber?.hashCode() ?: 0)
        result = 31 * result + typeId.hashCode()
        result = 31 * result + (expectedCompletionDate?.hashCode() ?: 0)
        result = 31 * result + (requestedCompletionDateExplanation?.hashCode() ?: 0)
        result = 31 * result + (requestedCompletionDate?.hashCode() ?: 0)
        result = 31 * result + uuid.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + observedDateTime.hashCode()
        result = 31 * result + createdDateTime.hashCode()
        result = 31 * result + (facilityId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the reporter's name, phone and email, and the generated
     * uuid and timestamps.
     */
    override fun toString(): String =
        "UnsyncedIssue(reportedByName=$reportedByName, reportedByPhone=$reportedByPhone, " +
            "reportedByEmail=$reportedByEmail, title=$title, description=$description, " +
            "location=$location, notifyEmails=$notifyEmails, structureNumber=$structureNumber, " +
            "typeId=$typeId, expectedCompletionDate=$expectedCompletionDate, " +
            "requestedCompletionDateExplanation=$requestedCompletionDateExplanation, " +
            "requestedCompletionDate=$requestedCompletionDate, uuid=$uuid, modified=$modified, " +
            "observedDateTime=$observedDateTime, createdDateTime=$createdDateTime, facilityId=$facilityId)"
}
