/*
 * Describes one stored issue type for a location and language, and derives from it when an issue
 * should be resolved and whether an earlier date may be asked for.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.LocalDate
import java.time.OffsetDateTime

@Entity(tableName = "IssueType")
data class IssueTypeEntity(
    @PrimaryKey
    val issueTypeId: Long,
    val localizedIssueTypeName: String,
    val translationKey: String,
    val parentIssueTypeId: Long,
    val serviceLevelAgreementInDays: Long,
    val locationId: String,
    val language: String,
    val earliestProposableCompletionDate: OffsetDateTime?
) {
    /**
     * Computed once at construction from the device's current date: a value of 5 gives the date
     * five days after the day the object was created, not after the issue.
     */
    val expectedResolutionDate: LocalDate = LocalDate.now().plusDays(serviceLevelAgreementInDays)
    /**
     * True exactly when a proposable completion date is present.
     */
    val canRequestEarlierResolutionDate: Boolean = earliestProposableCompletionDate != null
}
