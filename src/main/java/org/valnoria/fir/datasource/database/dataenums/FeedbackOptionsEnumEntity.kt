/*
 * Room entity for the feedbackOptions table, holding one localized enum element with its parent,
 * display order and the time it was cached.
 */
package org.valnoria.fir.datasource.database.dataenums

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "feedbackOptions")
data class FeedbackOptionsEnumEntity(
    @PrimaryKey override var id: Long,
    override var text: String,
    override var language: String,
    override var parentID: Long,
    override var displayOrder: Long,
    var cached: LocalDateTime,
) : EnumElement
