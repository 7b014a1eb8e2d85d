/*
 * Holds suspend helpers for the web layer: a loop that waits frame by frame while a given scope is
 * active, and a class that sends one typed GET and decodes responses into DTOs. endOfLifeInfo
 * returns the raw HttpResponse, and the caller passes it to a decoding method, which reads the
 * body.
 */
package org.valnoria.mobile.about.model.webservice.email

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto
import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService.EndOfLifeInfo
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigDto
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigDto

// Waits for frame after frame as long as the given scope is active.
@OptIn(ExperimentalComposeApi::class)
internal suspend fun ScopeLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        // The loop checks the passed scope rather than this coroutine, so it stops at the first
        // check after that scope ends; it needs a MonotonicFrameClock in the caller's context.
        coroutineContext.monotonicFrameClock.withFrameNanos { }
    }
}

internal suspend fun HttpResponse.unitBody(): Unit = body<Unit>()

internal class EmailServicePostMessage3 {
    public suspend fun endOfLifeInfo(client: HttpClient): HttpResponse =
        client.get(
            resource = EndOfLifeInfo(),
        )

    // A body that cannot be converted to this type makes the call throw rather than return an
    // empty list.
    internal suspend fun endOfLifeList(response: HttpResponse): List<EndOfLifeDto> = response.body<List<EndOfLifeDto>>()

    public suspend fun feedbackRemoteConfig(response: HttpResponse): FeedbackRemoteConfigDto = response.body<FeedbackRemoteConfigDto>()

    public suspend fun legalRemoteConfig(response: HttpResponse): LegalRemoteConfigDto = response.body<LegalRemoteConfigDto>()
}
