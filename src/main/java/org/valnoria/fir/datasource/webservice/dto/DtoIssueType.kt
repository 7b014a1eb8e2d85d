/*
 * Holds one issue type read from the web service and turns it into an IssueTypeEntity for the
 * database.
 */
package org.valnoria.fir.datasource.webservice.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.domain.Iso3Locale

/**
 * Missing JSON fields fall back to -1, empty strings or null, and the completion date is read and
 * written through OffsetDateTimeSerializer.
 */
@Serializable
data class DtoIssueType(
    val issueTypeId: Long = -1,
    val localizedIssueTypeName: String = "",
    val translationKey: String = "",
    val parentIssueTypeId: Long = -1,
    val serviceLevelAgreementInDays: Long = -1,
    @Serializable(with = OffsetDateTimeSerializer::class) val earliestProposableCompletionDate: OffsetDateTime? = null
) {
    /**
     * Adds locationId from technicalCode and language from defaultLocale.value, which the payload
     * lacks, and copies every other field unchanged.
     */
    fun toIssueType(defaultLocale: Iso3Locale, technicalCode: String) =
        IssueTypeEntity(
            issueTypeId = issueTypeId,
            localizedIssueTypeName = localizedIssueTypeName,
            translationKey = translationKey,
            parentIssueTypeId = parentIssueTypeId,
            serviceLevelAgreementInDays = serviceLevelAgreementInDays,
            locationId = technicalCode,
            language = defaultLocale.value,
            earliestProposableCompletionDate = earliestProposableCompletionDate
        )
}
