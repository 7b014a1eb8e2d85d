/*
 * Decodes a response, such as the one fetchUser returns, into DtoUser; body() throws if the
 * conversion fails.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoUser

internal suspend fun HttpResponse.readUser(): DtoUser = body<DtoUser>()
