/*
 * Stores one checksum row per unit and language, replacing on conflict. The lookup returns null
 * until a checksum has been saved. Note that its parameters come in language, unitNumber order.
 */
package org.valnoria.fir.datasource.database.unitissuetype

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UnitIssueTypeChecksumDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(checksum: UnitIssueTypeChecksum)

    @Query("SELECT * FROM UnitIssueTypeChecksum WHERE unitNumber = :unitNumber AND language = :language")
    suspend fun findUnitIssueTypeChecksum(language: String, unitNumber: Long): UnitIssueTypeChecksum?
}
