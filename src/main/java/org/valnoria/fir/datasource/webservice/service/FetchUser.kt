/*
 * GETs the User resource object itself and returns the undecoded response, which readUser can turn
 * into DtoUser.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get

internal suspend fun HttpClient.fetchUser() = get(FirService.Api.User)
