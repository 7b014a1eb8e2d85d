/*
 * Decodes an issue search response body into a DtoIssuePage without checking the HTTP status
 * first.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePage

internal suspend  fun HttpResponse.postIssuesResponse(): DtoIssuePage = call.body<DtoIssuePage>()
