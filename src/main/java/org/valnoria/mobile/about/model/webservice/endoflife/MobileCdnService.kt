/*
 * Fetches the end-of-life list from a CDN base URL with a Ktor client that logs, decodes JSON and
 * resolves typed resources. getEndOfLife hands executeSafely two things: a request built by
 * EmailServicePostMessage3, and a mapping from the response to a list of EndOfLifeDto.
 */
package org.valnoria.mobile.about.model.webservice.endoflife

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.resources.Resource
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.executeSafely
import org.valnoria.mobile.about.model.webservice.KermitKtorLogger
import org.valnoria.mobile.about.model.webservice.email.EmailServicePostMessage3

class MobileCdnService(baseUrl: String) {

    val httpClient: HttpClient = HttpClient(OkHttp) {
        install(Logging) { logger = KermitKtorLogger.INSTANCE }
        // JSON keys that the DTOs lack are skipped instead of failing the decode.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(Resources)
        defaultRequest { url(baseUrl) }
    }

    /**
     * Has no fields. It only names the endpoint through its Resource annotation.
     */
    @Serializable
    @Resource("/appStopInfo.json")
    class EndOfLifeInfo

    suspend fun getEndOfLife(): ApiResponse<List<EndOfLifeDto>> {
        // One instance serves both the request and the decode of this call.
        val calls = EmailServicePostMessage3()
        return executeSafely(httpClient, { calls.endOfLifeInfo(this) }) { calls.endOfLifeList(it) }
    }
}
