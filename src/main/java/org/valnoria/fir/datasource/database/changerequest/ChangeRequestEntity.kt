/*
 * Room entity for the ChangeRequest table, keyed by clientGeneratedUuid; changeRequestId may be
 * null, and the DAO treats a null createdTimestamp as unsynced.
 */
package org.valnoria.fir.datasource.database.changerequest

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "ChangeRequest",
)
data class ChangeRequestEntity(
    val changeRequestId: Int?,
    @PrimaryKey
    val clientGeneratedUuid: String,
    val createdTimestamp: OffsetDateTime?,
    val details: String,
    val issueId: Long,
    val issueUpdateRequestCategoryId :Int,
)
