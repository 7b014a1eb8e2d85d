/*
 * Observes the issue types of one unit in one language and stores batches that replace conflicting
 * rows. The flow emits again after each insert into UnitIssueType.
 */
package org.valnoria.fir.datasource.database.unitissuetype

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UnitIssueTypeDao {
    @Query("SELECT * FROM UnitIssueType WHERE unitNumber = :unitNumber AND language = :language")
    fun getUnitIssueTypes(unitNumber: Long, language: String): Flow<List<UnitIssueType>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(unitIssueType: List<UnitIssueType>)
}
