package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UnitIssueTypeChecksumDao {
    /**
     * Returns at most one row, and null when none matches.
     */
    @Query("SELECT * FROM UnitIssueTypeChecksum where locationId = :locationId AND issueTypeId = :issueTypeId LIMIT 1")
    suspend fun findUnitIssueTypeChecksum(locationId: String, issueTypeId: Long): UnitIssueTypeChecksumEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(unitChecksumEntity: UnitIssueTypeChecksumEntity)
}
