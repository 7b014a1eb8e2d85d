/*
 * Room DAO for the ChangeRequest table: bulk replace-on-conflict writes, bulk deletes, a one-shot
 * read of rows lacking createdTimestamp, and an observable per-issue list.
 */
package org.valnoria.fir.datasource.database.changerequest

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChangeRequestDao {

    /**
     * Conflicts are detected on clientGeneratedUuid, so an existing row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entities: List<ChangeRequestEntity>)

    @Delete
    suspend fun delete(entities: ArrayList<ChangeRequestEntity>)

    @Query("SELECT * FROM ChangeRequest WHERE createdTimestamp IS NULL")
    suspend fun getUnsyncedChangeRequests(): ArrayList<ChangeRequestEntity>

    @Query("SELECT * FROM ChangeRequest WHERE issueId = :issueId ORDER BY createdTimestamp DESC")
    fun getByIssueIdFlow(issueId: Long): Flow<ArrayList<ChangeRequestEntity>>
}
