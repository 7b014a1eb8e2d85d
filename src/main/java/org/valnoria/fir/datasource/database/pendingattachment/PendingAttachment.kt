/*
 * Room row for an attachment tied to an issue by issueUUID, with flags marking it for deletion and
 * for sync.
 */
package org.valnoria.fir.datasource.database.pendingattachment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PendingAttachment")
data class PendingAttachment(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var issueUUID: String,
    var attachment: String = "",
    var attachmentId: Long = 0L,
    var delete: Boolean = false,
    var needsSync: Boolean = true,
)
