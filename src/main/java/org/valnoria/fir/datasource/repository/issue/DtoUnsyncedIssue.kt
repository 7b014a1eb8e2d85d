/*
 * Holds a new issue's reporter and content fields from the constructor, with optional details set
 * afterwards.
 */
package org.valnoria.fir.datasource.repository.issue

import org.threeten.bp.LocalDateTime

class DtoUnsyncedIssue(
    val reportedByName: String,
    val reportedByPhone: String,
    val reportedByEmail: String,
    val title: String,
    val description: String,
    val location: String,
    val notifyEmails: List<String>
) {
    var modified: LocalDateTime? = null
    var priorityId: Long? = null
    var structureNumber = ""
    /**
     * Stays -1 until a type is assigned.
     */
    var typeId: Long = -1
    /**
     * Taken from the system clock in the default zone when the object is created, and cannot be
     * changed afterwards.
     */
    val observedDateTime: LocalDateTime = LocalDateTime.now()
}
