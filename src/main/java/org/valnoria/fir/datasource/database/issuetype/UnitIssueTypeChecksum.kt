/*
 * Room entity keeping one checksum string per unit number and language, keyed and uniquely indexed
 * on that pair.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "unitIssueTypeChecksum",
    indices = [
        Index(value = ["unitNumber", "language"], unique = true),
    ],
    primaryKeys = [
        "unitNumber", "language",
    ],
)
data class UnitIssueTypeChecksum(
    val unitNumber: Long = -1,
    val language: String = "",
    val checksum: String = "",
)
