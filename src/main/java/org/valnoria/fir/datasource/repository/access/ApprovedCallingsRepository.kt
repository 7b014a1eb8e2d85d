/*
 * Returns the local approved-callings flow at once, while a coroutine in the application scope
 * fetches positions for the locale. On success, the fetched positions are saved through the local
 * source. Any other response is ignored, so the rows already cached stay in place.
 */
package org.valnoria.fir.datasource.repository.access

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.fir.datasource.webservice.dto.DtoApprovedCallings
import org.valnoria.fir.datasource.database.user.ApprovedCallingEntity
import org.valnoria.fir.domain.Iso3Locale

class ApprovedCallingsRepository(
    private val applicationScope: CoroutineScope,
    private val callingsLocalSource: ApprovedCallingsLocalSource,
    private val callingsRemoteSource: ApprovedCallingsRemoteSource,
) {

    fun getApprovedCallingsFlow(iso3Locale: Iso3Locale): Flow<List<ApprovedCallingEntity>> {
        // The fetch is launched in applicationScope rather than the caller's scope, so it is not
        // tied to the caller, and each call starts a new fetch.
        applicationScope.launch {
            when (val result = callingsRemoteSource.getAuthorizedPositions(iso3Locale) as ApiResponse<List<DtoApprovedCallings>>) {
                is ApiResponse.Success -> {
                    // The saved list replaces the rows the local source already holds.
                    callingsLocalSource.saveApprovedCallings(iso3Locale, result.data)
                }

                else -> Unit
            }
        }

        // The flow is returned without waiting for the launched fetch to finish.
        return callingsLocalSource.getApprovedCallingsFlow()
    }
}
