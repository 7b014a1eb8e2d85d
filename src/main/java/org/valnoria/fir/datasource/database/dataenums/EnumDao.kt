/*
 * Room access for the IssueStatusEnum and FeedbackOptionsEnum lookup tables: observable reads
 * sorted by displayOrder, whole-table deletes, and single-row inserts that replace on conflict.
 * Together these let a refresh clear and refill each table.
 */
package org.valnoria.fir.datasource.database.dataenums

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EnumDao {
    @Query("SELECT * FROM IssueStatusEnum ORDER BY displayOrder")
    fun getAllIssueStatusesFlow(): Flow<List<IssueStatusEnumEntity>>

    @Query("SELECT * FROM FeedbackOptionsEnum ORDER BY displayOrder")
    fun getAllFeedbackOptionsFlow(): Flow<List<FeedbackOptionsEnumEntity>>

    @Query("DELETE FROM IssueStatusEnum")
    suspend fun deleteAllIssueStatuses()

    @Query("DELETE FROM FeedbackOptionsEnum")
    suspend fun deleteAllFeedbackOptions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: IssueStatusEnumEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FeedbackOptionsEnumEntity)
}
