/*
 * Fetches issue types for one unit query and reports the outcome as a Store FetcherResult. Demo
 * mode returns canned demo data. Otherwise, on the IO dispatcher, a connectivity check runs before
 * the service call, and only a successful response with a body becomes Data.
 */
package org.valnoria.fir.datasource.repository.unitissuetype

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.fir.datasource.webservice.dto.DtoUnitIssueType
import org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery
import org.valnoria.fir.datasource.webservice.service.DemoService
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valdaza.mobile.commons.network.NetworkUtil

class UnitIssueTypeRemoteSource
constructor(
    private val demoService: DemoService,
    private val firService: FirService,
    private val networkUtil: NetworkUtil,
) {
    suspend fun unitIssueTypesFetcher(language: String, query: DtoUnitQuery): FetcherResult<List<DtoUnitIssueType>> {
        // Checked before connectivity, so demo data is returned even when offline.
        if (demoService.isDemoMode()) {
            return FetcherResult.Data(demoService.getIssueTypesForUnitsApiResponse().data)
        }
        return withContext(Dispatchers.IO) {
            // When offline, fails fast with NetworkDisconnectedException and sends no request.
            if (!networkUtil.isConnected()) {
                return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            }
            try {
                val result = firService.getIssueTypesForUnits(language, queries = listOf(query))
                val body = result.body()
                // A 2xx reply with a null body, such as an empty 204, still falls through to the
                // Message error.
                if (result.isSuccessful && body != null) {
                    return@withContext FetcherResult.Data(body)
                } else {
                    Logger.w { "$FETCHER_ERROR_MESSAGE | ${result.code()} ${result.message()}" }
                }
                FetcherResult.Error.Message(FETCHER_ERROR_MESSAGE)
            } catch (e: Exception) {
                // Thrown exceptions are logged and returned as errors, not rethrown.
                Logger.e(FETCHER_ERROR_MESSAGE, e)
                FetcherResult.Error.Exception(e)
            }
        }
    }

    companion object {
        const val FETCHER_ERROR_MESSAGE = "Failed to get list of unit issue types"
    }
}
