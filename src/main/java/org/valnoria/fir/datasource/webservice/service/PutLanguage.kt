/*
 * Issues a PUT to the typed user-language resource, built from the locale's value.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.put
import org.valnoria.fir.domain.Iso3Locale

/**
 * Returns the raw HttpResponse, which toDtoEnumList can decode.
 */
internal suspend fun HttpClient.putLanguage(iso3Locale: Iso3Locale) = FirService.Api.V2.User.Language(iso3Locale.value)
    .let { this.put(it) }
