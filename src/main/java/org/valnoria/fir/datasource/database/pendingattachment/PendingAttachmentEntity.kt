/*
 * Room entity that queues an attachment for an issue; an id of 0 lets Room assign one, and
 * needsSync starts true.
 */
package org.valnoria.fir.datasource.database.pendingattachment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PendingAttachment")
data class PendingAttachmentEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var issueUUID: String,
    var attachment: String = "",
    var attachmentId: Long = 0L,
    var delete: Boolean = false,
    var needsSync: Boolean = true,
)
