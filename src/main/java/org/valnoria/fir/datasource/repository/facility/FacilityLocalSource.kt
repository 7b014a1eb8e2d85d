/*
 * Keeps facilities in the local database through FacilityDao. It reads recent, user and single
 * facilities, exposes flows for observing them, prunes rows absent from a given list, and saves
 * user facilities converted from DTOs. Multi-step writes run inside mainDatabase.runInTransaction,
 * with runBlocking calling the suspend DAO functions from that blocking block. The recent-facility
 * limit comes from RemoteConfig.
 */
package org.valnoria.fir.datasource.repository.facility

import co.touchlab.kermit.Logger
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.facility.FacilityDao
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.model.config.RemoteConfig

class FacilityLocalSource(
    internal val mainDatabase: MainDatabase,
    private val remoteConfig: RemoteConfig
) {

    private val facilityDao: FacilityDao = mainDatabase.facilityDao()

    suspend fun findRecentFacilities(
        limit: Int =
            if (remoteConfig.isProductionNetworkLane) {
                remoteConfig.getLong("recentFacilityLimit")
            } else {
                remoteConfig.networkLane.recentFacilityLimit
            }.toInt()
    ) =
        facilityDao.findRecentFacilities(limit = limit)


    fun deleteUnNeededFacilities(structureNumbers: List<String>) {
        // All chunks are deleted inside one transaction. Chunking keeps each delete's list at no
        // more than CHUNK_LIMIT structure numbers. The chunks hold the rows to delete, as a chunk of
        // the rows to keep would delete the rows that the other chunks keep.
        mainDatabase.runInTransaction {
            // This is a set difference, so with stored A, B, C and structureNumbers [B], the rows
            // A and C are deleted; an empty list deletes every stored facility.
            val unNeeded = runBlocking { facilityDao.findAllStructureNumbers() } - structureNumbers.toSet()
            // Delete in chunks of CHUNK_LIMIT structure numbers
            unNeeded.chunked(CHUNK_LIMIT).forEach { chunk ->
                runBlocking {
                    facilityDao.deleteFacilities(chunk)
                }
            }
        }
    }

    fun facilitiesFlow(structureNumbers: List<String>) =
        facilityDao.facilitiesFlow(structureNumbers)

    suspend fun findFacility(structureNumber: String) =
        facilityDao.fetchFacilityById(structureNumber)

    suspend fun findUserFacilities() =
        facilityDao.findUserFacilities()

    fun getFacilityContactFlow(structureNumber: String) =
        facilityDao.getFacilityContactFlow(structureNumber)

    suspend fun saveUserFacilities(facilities: List<DtoFacility>): Boolean =
        withContext(Dispatchers.IO) {
            // One timestamp is taken for the whole batch, so every saved row gets the same cached
            // time.
            val now = LocalDateTime.now()
            val structVals = facilities
                .filter {
                    // A DTO passes if any one of its structure number, name or address is
                    // non-blank. toFacility still drops any DTO whose structure number is null.
                    !it.structureNumber.isNullOrBlank() || !it.name.isNullOrBlank() || !it.address.isNullOrBlank()
                }
                .mapNotNull { dtoFacility -> dtoFacility.toFacility(isNew = true, time = now) }

            // Any exception from the transaction is logged and turned into a false result instead
            // of reaching the caller.
            try {
                mainDatabase.runInTransaction {
                    runBlocking {
                        facilityDao.upsertAll(structVals)
                    }
                }
                true
            } catch (e: Exception) {
                Logger.e(e) { "Failed to insert facilities" }
                false
            }
        }

    suspend fun upsert(facility: FacilityEntity) {
        facilityDao.upsert(facility)
    }

    companion object {
        /**
         * With 1200 unneeded structure numbers, deleteUnNeededFacilities issues deletes of 500,
         * 500 and 200.
         */
        private const val CHUNK_LIMIT = 500
    }
}
