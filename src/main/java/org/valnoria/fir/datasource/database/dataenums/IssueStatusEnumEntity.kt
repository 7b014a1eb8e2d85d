/*
 * Room entity for the issueStatuses table, where every column has a default so an instance can be
 * built with no arguments.
 */
package org.valnoria.fir.datasource.database.dataenums

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import org.valnoria.fir.Constants

@Entity(tableName = "issueStatuses")
data class IssueStatusEnumEntity(
    @PrimaryKey override var id: Long = 0L,
    override var text: String = "",
    override var language: String = "",
    override var parentID: Long = -1L,
    override var displayOrder: Long = -1L,
    var cached: LocalDateTime = Constants.DAWN_OF_TIME
) : EnumElement
