package org.valnoria.fir.datasource.repository.issuetype

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

/**
 * Issue types are kept per location: a unit's types under its unit number, a program's additional
 * types under its space number.
 */
class IssueTypeRepository(
    private val preferenceDataSource: AppPreferenceDataSource,
    private val remoteSource: IssueTypeRemoteSource,
    private val localSource: IssueTypeLocalSource,
) {
    private suspend fun locale() = preferenceDataSource.iso3LocaleFlow.first()

    /**
     * Emits the cached types while loading, then the types after a refresh. A program's space
     * number selects its additional types; without one, the unit's types are used.
     */
    fun getIssueTypesFlow(unitNumber: Long?, spaceNumber: String?): Flow<AsyncResponse<List<IssueTypeEntity>>> = flow {
        val locale = locale()
        val locationId = spaceNumber ?: unitNumber?.toString()
        if (locationId == null) {
            emit(AsyncResponse.Success(emptyList()))
            return@flow
        }
        emit(AsyncResponse.Loading(localSource.getIssueTypes(locale, locationId)))
        if (spaceNumber != null) {
            val response = remoteSource.getAdditionalIssueTypes(locale, spaceNumber)
            if (response is ApiResponse.Failure) {
                emit(AsyncResponse.Error(response.message()))
                return@flow
            }
            val issueTypes = (response as ApiResponse.Success).data.map { it.toIssueType(locale, spaceNumber) }
            localSource.saveIssueTypes(ArrayList(issueTypes))
        } else if (unitNumber != null) {
            syncUnitIssueTypes(unitNumber)
        }
        emit(AsyncResponse.Success(localSource.getIssueTypes(locale, locationId)))
    }

    /** Asks for the unit's types with the stored checksum; the server sends only what changed. */
    suspend fun syncUnitIssueTypes(unitNumber: Long) {
        val locale = locale()
        val checksum = localSource.getUnitIssueTypeChecksum(locale, unitNumber)?.checksum ?: ""
        when (val response = remoteSource.getUnitIssueTypes(locale, DtoUnitQuery(unitNumber, checksum))) {
            is ApiResponse.Success -> localSource.saveUnitIssueType(locale, response.data)
            is ApiResponse.Failure -> Logger.w { "Unit issue types not synced: ${response.message()}" }
        }
    }
}
