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
    private val userLocalSource: EnumLocalSource,
    private val userRemoteSource: EnumRemoteSource,
) {

    fun getAllIssueStatusesFlow(): Flow<List<IssueStatusEnumEntity>> {
        return userLocalSource.getAllIssueStatusesFlow()
    }

    fun getFeedbackOptionsFlow(): Flow<List<FeedbackOptionsEnumEntity>> {
        return userLocalSource.getFeedbackOptionsFlow()
    }

    /**
     * Returns true only when the request succeeds and both lists are non-empty.
     */
    suspend fun syncEnums(): Boolean {
        // The locale is read once and used both for the request and as the stored language.
        val iso3Locale = appPreferenceDataSource.iso3LocaleFlow.first()

        val response = userRemoteSource.getUserEnums(iso3Locale) as ApiResponse<DtoEnumList>

        when (response) {
            is ApiResponse.Success -> {
                val enums = response.data
                // Saved before the empty check, so an empty status list still clears stored
                // statuses.
                userLocalSource.saveUserEnums(iso3Locale, enums)

                if (enums.feedbackOption.isEmpty() || enums.issueStatus.isEmpty()) {
                    return false
                }
            }
            else -> {
                return false
            }
        }

        return true
    }
}
