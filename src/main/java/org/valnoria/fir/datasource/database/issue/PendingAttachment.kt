/*
 * Row for the pendingAttachment table, holding one attachment with its delete and needsSync flags.
 */
package org.valnoria.fir.datasource.database.issue

class PendingAttachment {
    var id = 0L
    var lookupId = 0L
    var attachment: String = ""
    var attachmentId = 0L
    var delete = false
    var needsSync = false

    companion object {
        const val TABLE_NAME = "pendingAttachment"
    }
}
