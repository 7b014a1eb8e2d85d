/*
 * Builds a POST to the Api.IssueTypesForUnits resource that carries the unit queries as a JSON
 * body, localised by a path segment.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery
import org.valnoria.fir.datasource.webservice.service.FirService.Api
import org.valnoria.fir.domain.Iso3Locale

internal suspend fun HttpClient.getIssueTypesForUnitsRequest(
    dto: List<DtoUnitQuery>,
    locale: Iso3Locale,
) = Api.IssueTypesForUnits().let { request ->
    post(request) {
        // The locale's value is added as a trailing path segment after the resource path.
        url.appendPathSegments(locale.value)
        contentType(ContentType.Application.Json)
        setBody(dto)
    }
}
