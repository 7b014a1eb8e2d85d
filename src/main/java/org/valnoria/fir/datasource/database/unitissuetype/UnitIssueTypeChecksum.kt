/*
 * Room entity storing one checksum string for each unit number and language pair.
 */
package org.valnoria.fir.datasource.database.unitissuetype

import androidx.room.Entity

@Entity(primaryKeys = ["unitNumber", "language"])
data class UnitIssueTypeChecksum(
    val unitNumber: Long = -1,
    val language: String = "",
    val checksum: String = "",
)
