/*
 * Reads and writes issue types and per-unit issue-type checksums in the Room database through two
 * DAOs taken from MainDatabase. saveUnitIssueType stores each unit's checksum row and that unit's
 * issue types, tagged with the locale and the unit number. The two getters read rows back by the
 * locale's value and by location ID or unit number.
 */
package org.valnoria.fir.datasource.repository.issuetype

import androidx.room.withTransaction
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.datasource.database.issuetype.IssueTypeDao
import org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumDao
import org.valnoria.fir.datasource.webservice.dto.DtoUnitIssueType
import org.valnoria.fir.domain.Iso3Locale

class IssueTypeLocalSource(private val mainDatabase: MainDatabase) {
    private val issueTypeDao: IssueTypeDao = mainDatabase.issueTypeDao()
    private val unitIssueTypeChecksumDao: UnitIssueTypeChecksumDao =
        mainDatabase.unitIssueTypeChecksumDao()

    suspend fun getIssueTypes(locale: Iso3Locale, locationId: String) =
        issueTypeDao.getIssueTypes(locale.value, locationId)

    suspend fun getUnitIssueTypeChecksum(locale: Iso3Locale, unitNumber: Long) =
        unitIssueTypeChecksumDao.findUnitIssueTypeChecksum(locale.value, unitNumber)

    suspend fun saveIssueTypes(issueTypes: List<IssueTypeEntity>) {
        issueTypeDao.insertAll(ArrayList(issueTypes))
    }

    suspend fun saveUnitIssueType(locale: Iso3Locale, unitIssueType: List<DtoUnitIssueType>) {
        // Running every insert in one transaction means a failure partway through rolls back all
        // units passed in this call.
        mainDatabase.withTransaction {
            unitIssueType.forEach { dtoUnitIssueType ->
                val unitIssueTypeChecksum = dtoUnitIssueType.toUnitIssueTypeChecksum(locale)
                unitIssueTypeChecksumDao.insert(unitIssueTypeChecksum)
                val issueTypes = dtoUnitIssueType.issueTypes
                    .map { dtoIssueType -> dtoIssueType.toIssueType(locale, "${dtoUnitIssueType.unitNumber}") }
                issueTypeDao.insertAll(ArrayList(issueTypes))
            }
        }
    }
}
