/*
 * Room entity holding one checksum per unit and language pair, which together form the primary
 * key.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Entity

@Entity(
    tableName = "UnitIssueTypeChecksum",
    primaryKeys = ["unitNumber", "language"]
)
data class UnitIssueTypeChecksumEntity(
    val unitNumber: Long,
    val language: String,

    val checksum: String,
)
