/*
 * Plain data holder for an issue type. Its ids and day count default to -1, its strings to empty,
 * and its earliest proposable completion date to null.
 */
package org.valnoria.fir.datasource.database.unitissuetype

import java.time.OffsetDateTime

data class UnitIssueType(
    val issueTypeId: Long = -1,
    val localizedIssueTypeName: String = "",
    val translationKey: String = "",
    val parentIssueTypeId: Long = -1,
    val serviceLevelAgreementInDays: Long = -1,
    val unitNumber: Long = -1,
    val language: String = "",
    val earliestProposableCompletionDate: OffsetDateTime? = null,
)
