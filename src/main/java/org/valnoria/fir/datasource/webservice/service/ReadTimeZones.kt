/*
 * Decodes a response body, such as the one fetchTimeZones returns, into a list of strings.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

internal suspend fun HttpResponse.readTimeZones(): List<String> = body<List<String>>()
