/*
 * Declares Room access to a per-unit, per-language checksum row: the lookup returns null when none
 * exists, and insert replaces an existing row with the same key.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UnitIssueTypeChecksumDao {
    @Query("SELECT * FROM UnitIssueTypeChecksum u WHERE u.unitNumber = :unitNumber AND u.language = :language")
    suspend fun findUnitIssueTypeChecksum(language: String, unitNumber: Long): UnitIssueTypeChecksumEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(unitChecksumEntity: UnitIssueTypeChecksumEntity)
}
