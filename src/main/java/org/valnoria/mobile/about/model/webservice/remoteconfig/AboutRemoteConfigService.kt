/*
 * Fetches the legal and feedback remote configs with Ktor's resource-typed GET; each call passes
 * the caller's etag to cacheHeaders and returns the raw HttpResponse, leaving parsing to the
 * caller.
 */
package org.valnoria.mobile.about.model.webservice.remoteconfig

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse

internal suspend fun HttpClient.getLegalRemoteConfig(
    etag: String,
): HttpResponse {
    return get(AboutRemoteConfigResource.LegalRemoteConfig()) {
        cacheHeaders(etag)
    }
}

internal suspend fun HttpClient.getFeedbackRemoteConfig(
    etag: String,
): HttpResponse {
    return get(AboutRemoteConfigResource.FeedbackRemoteConfig()) {
        cacheHeaders(etag)
    }
}
