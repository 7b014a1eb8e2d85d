package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse

/**
 * Uses the default parent resource; an empty structure list is still sent.
 */
internal suspend fun FacilitiesRequest(client: HttpClient, structureNumbers: List<String>): HttpResponse {
    return client.get(FirService.Api.Facilities(structureNumbers = structureNumbers))
}
