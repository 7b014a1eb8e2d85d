/*
 * Room entity caching an approved calling name with its category and cache time, keyed uniquely by
 * name and language.
 */
package org.valnoria.fir.datasource.database.user

import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDateTime

@Entity(
    tableName = "ApprovedCallings",
    primaryKeys = ["name", "language"],
    indices = [Index(value = ["name", "language"], unique = true)],
)
data class ApprovedCallingEntity(
    val name: String,

    val category: String,

    val language: String,

    val cached: LocalDateTime,
)
