/*
 * Room entity for the issueType table, holding one row per issue type, location and language.
 * Those three columns form both the composite primary key and a unique index, so each combination
 * has at most one row.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Entity
import androidx.room.Index
import java.time.OffsetDateTime

@Entity(
    tableName = "issueType",
    indices = [
        Index(value = ["issueTypeId", "locationId", "language"], unique = true),
    ],
    primaryKeys = [
        "issueTypeId", "locationId", "language",
    ],
)
data class IssueType(
    val issueTypeId: Long = -1L,
    val localizedIssueTypeName: String = "",
    val translationKey: String = "",
    val parentIssueTypeId: Long = -1L,
    val serviceLevelAgreementInDays: Long = -1L,
    val locationId: String = "",
    val language: String = "",
    val earliestProposableCompletionDate: OffsetDateTime? = null,
)
