/*
 * Turns an issue record from the web service into a database IssueEntity. kotlinx.serialization
 * decodes DtoIssue, and its date-time fields pass through
 * OffsetLocalDateTimeToLocalDateTimeSerializer. Every field has a default, so keys missing from
 * the payload decode to null or false. toIssue then checks the required fields, fills fallbacks
 * for the optional ones and stamps the entity as freshly cached.
 */
package org.valnoria.fir.datasource.webservice.dto

import java.time.LocalDateTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.database.issue.IssueEntity
import org.valnoria.fir.datasource.upload.IssueUploadAction

/**
 * Most fields are private, so outside code reads them only through toIssue. The public ones are
 * issueId, structureNumber, statusId and attachmentIds. The defaults are what let
 * kotlinx.serialization accept a payload that omits a key.
 */
@Serializable
class DtoIssue(
    private val uuid: String? = null,
    val issueId: Long? = null,
    private val version: Long? = null,
    private val createdBy: String? = null,
    private val reportedByName: String? = null,
    private val reportedByPhone: String? = null,
    private val reportedByEmail: String? = null,
    private val facilityId: String? = null,
    val structureNumber: String? = null,
    private val title: String? = null,
    private val description: String? = null,
    private val location: String? = null,
    private val typeId: Long? = null,
    val statusId: Long? = null,
    private val notifyEmails: List<String>? = null,
    private val resolution: String? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    private val observed: LocalDateTime? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    private val created: LocalDateTime? = null,
    private val createdByCurrentUser: Boolean? = null,
    val attachmentIds: List<Long>? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    private val actualResolution: LocalDateTime? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    private val modified: LocalDateTime? = null,
    private val feedbackSubmitted: Boolean? = false,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    private val expectedCompletionDate: LocalDateTime? = null,
    private val userRequestedADateChange: Boolean = false,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    private val requestedCompletionDate: LocalDateTime? = null,
    private val requestedCompletionDateExplanation: String? = null,
    private val showExpectedCompletionDateChangeMessage: Boolean = false,
) {

    // time becomes cached; passing one value lets a batch of converted issues share the same
    // timestamp.
    @OptIn(ExperimentalUuidApi::class)
    fun toIssue(time: LocalDateTime = LocalDateTime.now()): IssueEntity? {
        // A DTO without a uuid gets a new random one on each call. So converting the same DTO
        // twice gives two entities with different uuids. Uuid.random is experimental API, which is
        // why the function needs the OptIn.
        val uuid = uuid ?: Uuid.random().toString()
        // Each required field that is absent ends the conversion with null rather than an
        // exception. statusId is checked the same way, later, inside the constructor call. For
        // example, a payload that is complete except for a null description yields null and no
        // entity. Callers must therefore handle a null result for incomplete records.
        val issueId = issueId ?: return null
        val version = version ?: return null
        val createdByCurrentUser = createdByCurrentUser ?: return null
        val structureNumber = structureNumber ?: return null
        val reportedByName = reportedByName ?: return null
        val title = title ?: return null
        val description = description ?: return null
        val location = location ?: return null
        // The three timestamps observed, created and modified are required. By contrast,
        // actualResolution, expectedCompletionDate and requestedCompletionDate pass through to the
        // entity as null when absent.
        val observed = observed ?: return null
        val created = created ?: return null
        val modified = modified ?: return null

        // Optional fields get fixed fallbacks: empty strings and lists, typeId -1,
        // feedbackSubmitted false. The entity is always marked as needing no sync, with no pending
        // upload action.
        return IssueEntity(

            uuid = uuid,
            issueId = issueId,
            version = version,
            reportedByName = reportedByName,
            reportedByPhone = reportedByPhone ?: "",
            reportedByEmail = reportedByEmail ?: "",
            title = title,
            description = description,
            location = location,
            structureNumber = structureNumber,
            attachmentIds = attachmentIds ?: emptyList(),
            notifyEmails = notifyEmails ?: emptyList(),
            typeId = typeId ?: -1L,
            statusId = statusId ?: return null,
            observed = observed,
            created = created,
            modifiedDate = modified,
            actualResolution = actualResolution,
            createdByCurrentUser = createdByCurrentUser,
            resolution = resolution,
            cached = time,
            needsSync = false,
            syncTries = 0,
            uploadAction = IssueUploadAction.NO_ACTION,
            feedbackSubmitted = feedbackSubmitted ?: false,
            expectedCompletionDate = expectedCompletionDate,
            userRequestedADateChange = userRequestedADateChange,
            requestedCompletionDate = requestedCompletionDate,
            requestedCompletionDateExplanation = requestedCompletionDateExplanation,
            showExpectedCompletionDateChangeMessage = showExpectedCompletionDateChangeMessage,
            facilityId = facilityId
        )
    }
}
