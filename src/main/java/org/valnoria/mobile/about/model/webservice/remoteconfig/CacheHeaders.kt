package org.valnoria.mobile.about.model.webservice.remoteconfig

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

/**
 * Asks for the file only when it changed since the given etag (the server then answers 304).
 */
internal fun HttpRequestBuilder.cacheHeaders(etag: String) {
    header(HttpHeaders.IfNoneMatch, etag)
}
