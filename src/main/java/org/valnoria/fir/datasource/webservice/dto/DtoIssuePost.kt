/*
 * Defines a kotlinx.serialization data type for posting an issue, holding reporter contact
 * details, descriptive text, notification addresses, optional type and status ids, optional
 * completion dates, an attachment count and an optional facility id.
 */
package org.valnoria.fir.datasource.webservice.dto

import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.database.converter.FIRDateTimeFormatter

/**
 * When observed is omitted, it defaults to the current local time formatted by
 * FIRDateTimeFormatter.toOffsetString, evaluated anew for each construction. The three completion
 * dates use a custom serializer and default to null. typeId and statusId are nullable but have no
 * default value.
 */
@Serializable
data class DtoIssuePost(
	val uuid: String,
	val reportedByName: String,
	val reportedByPhone: String,
	val reportedByEmail: String,
	val structureNumber: String,
	val title: String,
	val description: String,
	val location: String,
	val notifyEmails: List<String>,
	val observed: String = FIRDateTimeFormatter.toOffsetString(LocalDateTime.now()),
	val typeId: Long?,
	val statusId: Long?,
	@Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
	val contractualCompletionDate: LocalDateTime? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
	val expectedCompletionDate: LocalDateTime? = null,
    @Serializable(with = OffsetLocalDateTimeToLocalDateTimeSerializer::class)
    val requestedCompletionDate: LocalDateTime? = null,
	val requestedCompletionDateExplanation: String? = null,
	val numberOfAttachments: Int = 0,

    val facilityId: String? = null,
)
