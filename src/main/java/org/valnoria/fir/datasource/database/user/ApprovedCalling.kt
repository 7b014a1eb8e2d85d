/*
 * Room row for an approved calling, keyed by name, with the time it was cached.
 */
package org.valnoria.fir.datasource.database.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import org.valnoria.fir.Constants

@Entity(tableName = "ApprovedCalling")
data class ApprovedCalling(
    @PrimaryKey
    val name: String,
    val category: String,
    val language: String,
    val cached: LocalDateTime,
) {
    /**
     * No-argument constructor that fills empty strings and the DAWN_OF_TIME constant, so an unset
     * entry looks as old as possible.
     */
    constructor() : this("", "", "", Constants.DAWN_OF_TIME)
}
