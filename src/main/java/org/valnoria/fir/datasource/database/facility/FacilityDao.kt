/*
 * Room data access interface for the facilities table keyed by structureNumber, offering upserts,
 * reactive reads as Flows, lookups of user and recently used facilities, and bulk deletes by id
 * list.
 */
package org.valnoria.fir.datasource.database.facility

import org.valnoria.fir.datasource.data.FacilityContact
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface FacilityDao {
    /**
     * Upsert inserts new rows and updates rows whose structureNumber already exists.
     */
    @Upsert
    suspend fun upsertAll(facilities: List<FacilityEntity>)

    @Upsert
    suspend fun upsert(facility: FacilityEntity)

    @Query(
        "SELECT * FROM facilities " +
                "WHERE structureNumber IN (:facilityIds)"
    )
    /**
     * The Flow emits a new list whenever the facilities table changes.
     */
    fun facilitiesFlow(facilityIds: List<String>): Flow<List<FacilityEntity>>

    @Query(
        "SELECT * FROM facilities " +
                "WHERE isUserFacility = 1 " +
                "ORDER BY localIdNumber"
    )
    /**
     * Returns only the rows flagged as user facilities, sorted by localIdNumber ascending.
     */
    suspend fun findUserFacilities(): List<FacilityEntity>

    @Query(
        "SELECT * FROM facilities " +
                "WHERE lastUsed is not null " +
                "ORDER BY lastUsed desc LIMIT :limit"
    )
    /**
     * Rows with a null lastUsed are excluded, and the rest come newest first, with at most limit
     * rows.
     */
    suspend fun findRecentFacilities(limit: Int): List<FacilityEntity>

    @Query(
        "DELETE FROM facilities " +
                "WHERE structureNumber NOT IN (:facilityIds)"
    )
    /**
     * Removes every row whose structureNumber is not in the list, so an empty list deletes all
     * rows.
     */
    suspend fun deleteUnNeededFacilities(facilityIds: List<String>)

    @Query("SELECT structureNumber FROM facilities")
    suspend fun findAllStructureNumbers(): List<String>

    @Query(
        "DELETE FROM facilities " +
                "WHERE structureNumber IN (:facilityIds)"
    )
    suspend fun deleteFacilities(facilityIds: List<String>)

    @Query(
        "SELECT * FROM facilities " +
                "WHERE structureNumber = :id"
    )
    suspend fun fetchFacilityById(id: String): FacilityEntity?

    @Query(
        "SELECT * FROM facilities " +
                "WHERE structureNumber = :structureNumber"
    )
    /**
     * Room maps the selected facilities columns onto FacilityContact, and the Flow emits null when
     * no row matches.
     */
    fun getFacilityContactFlow(structureNumber: String): Flow<FacilityContact?>
}
