/*
 * Serves the cached status and feedback lists and refreshes them from the server in the user's
 * stored ISO3 locale. syncEnums reads the locale once, fetches the lists, saves them on success,
 * and returns true only when the fetch succeeded and both lists were non-empty.
 */
package org.valnoria.fir.datasource.repository.enums

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.fir.datasource.webservice.dto.DtoEnumList
import org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class EnumRepository(
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val enumLocalSource: EnumLocalSource,
    private val enumRemoteSource: EnumRemoteSource,
) {

    fun getAllIssueStatusesFlow(): Flow<List<IssueStatusEnumEntity>> {
        return enumLocalSource.getAllIssueStatusesFlow()
    }

    fun getFeedbackOptionsFlow(): Flow<List<FeedbackOptionsEnumEntity>> {
        return enumLocalSource.getFeedbackOptionsFlow()
    }

    suspend fun syncEnums(): Boolean {
        val iso3Locale = appPreferenceDataSource.iso3LocaleFlow.first()

        val response = enumRemoteSource.getUserEnums(iso3Locale) as ApiResponse<DtoEnumList>

        when (response) {
            is ApiResponse.Success -> {
                val enums = response.data
                enumLocalSource.saveUserEnums(iso3Locale, enums)

                // The save has already run, so an empty list still replaces the cache. For
                // example, 5 statuses and 0 options stores the statuses, empties the options and
                // returns false.
                if (enums.feedbackOption.isEmpty() || enums.issueStatus.isEmpty()) {
                    return false
                }
            }
            else -> {
                // Any non-success response leaves the cache as it was and returns false.
                return false
            }
        }

        return true
    }
}
