/*
 * Fetches issue types from FirService for a locale: additional types for a space number, and types
 * for a single unit query, which is wrapped in a one-element list for the service call.
 */
package org.valnoria.fir.datasource.repository.issuetype

import org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.domain.Iso3Locale

class IssueTypeRemoteSource(private val firService: FirService) {
    suspend fun getAdditionalIssueTypes(locale: Iso3Locale, spaceNumber: String) =
        firService.getAdditionalIssueTypes(locale, spaceNumber)

    suspend fun getUnitIssueTypes(locale: Iso3Locale, unitQuery: DtoUnitQuery) =
        firService.getIssueTypesForUnits(locale, listOf(unitQuery))
}
