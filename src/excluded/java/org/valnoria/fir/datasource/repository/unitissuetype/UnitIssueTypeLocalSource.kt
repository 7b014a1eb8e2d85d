/*
 * Reads and writes unit issue types and their per-unit checksums in the Room database held by the
 * wrapper. Reads are keyed by language and unit number, which the two getters take in opposite
 * argument order. Saving writes one checksum row and that unit's issue-type rows for each fetched
 * unit.
 */
package org.valnoria.fir.datasource.repository.unitissuetype

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.MainDatabaseWrapper
import org.valnoria.fir.datasource.database.unitissuetype.UnitIssueType
import org.valnoria.fir.datasource.database.unitissuetype.UnitIssueTypeChecksum
import org.valnoria.fir.datasource.webservice.dto.DtoUnitIssueType

class UnitIssueTypeLocalSource
constructor(
    private val databaseManager: MainDatabaseWrapper,
) {
    suspend fun getUnitIssueTypeChecksum(language: String, unitNumber: Long): UnitIssueTypeChecksum? {
        return databaseManager.database.unitIssueTypeChecksumDao().findUnitIssueTypeChecksum(language, unitNumber)
    }

    fun getUnitIssueTypesFlow(unitNumber: Long, language: String): Flow<List<UnitIssueType>> {
        return databaseManager.database.unitIssueTypeDao().getUnitIssueTypes(unitNumber, language)
    }

    suspend fun saveUnitIssueType(language: String, unitIssueType: List<DtoUnitIssueType>) {
        // Room's withTransaction commits every insert together; if any insert throws, the whole
        // batch is rolled back.
        databaseManager.database.withTransaction {
            with(databaseManager.database.unitIssueTypeChecksumDao()) {
                with(databaseManager.database.unitIssueTypeDao()) {
                    unitIssueType.forEach { dtoUnitIssueType ->
                        insert(dtoUnitIssueType.toUnitIssueTypeChecksum(language))
                        // Each child issue type is given its parent DTO's unit number and the
                        // caller's language.
                        insertAll(dtoUnitIssueType.issueTypes.map { it.toUnitIssueType(dtoUnitIssueType.unitNumber, language) })
                    }
                }
            }
        }
    }
}
