/*
 * Declares Room access to cached issue types: a read filtered by location and language, and a bulk
 * insert where an incoming row replaces any stored row with the same key.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import java.util.ArrayList

@Dao
interface IssueTypeDao {
    @Query("SELECT * FROM IssueType where locationId = :locationId AND language = :language")
    suspend fun getIssueTypes(language: String, locationId: String): ArrayList<IssueTypeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: ArrayList<IssueTypeEntity>)
}
