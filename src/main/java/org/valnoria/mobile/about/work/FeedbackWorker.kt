/*
 * Sends a feedback email as a WorkManager background job. doWork checks the attempt count and
 * required credentials, then decodes a JSON list of attachments and maps each name to a string
 * payload: base64 for zip and image files, raw text for plain text, and empty for other types. It
 * builds the request from input data and posts it through EmailService, choosing the attachment
 * endpoint when the map is non-empty. On success it deletes the app_data.txt file; on failure it
 * asks for a retry. encodeImage re-encodes an image through a Bitmap before base64 encoding.
 */
package org.valnoria.mobile.about.work

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import co.touchlab.kermit.Logger

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.mobile.about.model.webservice.email.EmailService
import org.valnoria.mobile.about.util.Attachment

internal class FeedbackWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    companion object {
        /**
         * ignoreUnknownKeys lets the attachment JSON carry fields that Attachment does not declare
         * without failing to decode.
         */
        internal val json: Json = Json { ignoreUnknownKeys = true }
    }

    override suspend fun doWork(): Result {
        // give up after too many attempts
        if (runAttemptCount >= 8) {
            // runAttemptCount starts at 0, so at most eight sends are tried; the ninth run ends as
            // failure without sending.
            return Result.failure()
        }

        // A missing or blank value throws here, before any attachment is read.
        require((inputData.getString("KEY_USERNAME") ?: "").isNotBlank()) { "username required for FeedbackWorker" }
        require((inputData.getString("KEY_PASSWORD") ?: "").isNotBlank()) { "password required for FeedbackWorker" }
        require((inputData.getString("KEY_BASE_URL") ?: "").isNotBlank()) { "baseUrl required for FeedbackWorker" }

        val attachmentListSerializer = ListSerializer(Attachment.serializer())
        // When the key is absent the list is empty, so the plain postMessage endpoint is used.
        val attachmentListJson = inputData.getString("KEY_ATTACHMENTS") ?: "[]"
        val attachments = json.decodeFromString(attachmentListSerializer, attachmentListJson)

        // Keys are attachment names, so with duplicate names only the last attachment's content is
        // kept.
        val attachmentsMap = attachments.associateBy({ it.name }, {
            val fileProviderUri = it.fileProviderUri
            // An unknown type becomes "", which reaches the else branch and is logged.
            val mimeType = applicationContext.contentResolver.getType(fileProviderUri.toUri()) ?: ""
            when (mimeType) {
                "application/zip" -> applicationContext.contentResolver.openInputStream(fileProviderUri.toUri())?.use {
                    // The whole zip is read into memory; a null stream yields "".
                    Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
                } ?: ""
                "image/png" -> encodeImage(fileProviderUri, Bitmap.CompressFormat.PNG)
                "image/jpeg" -> encodeImage(fileProviderUri, Bitmap.CompressFormat.JPEG)
                "text/plain" -> applicationContext.contentResolver.openInputStream(fileProviderUri.toUri())?.use {
                    // Plain text is sent as raw UTF-8 text rather than base64.
                    it.reader().readText()
                } ?:""
                else -> {
                    Logger.e { "Unsupported attachment for mime type: ${applicationContext.contentResolver.getType(fileProviderUri.toUri())} for uri: $fileProviderUri" }
                    ""
                }
            }
        })

        val emailService = EmailService(
            inputData.getString("KEY_BASE_URL") ?: "",
            inputData.getString("KEY_USERNAME") ?: "",
            inputData.getString("KEY_PASSWORD") ?: "",
        )

        val feedbackRequestDto = FeedbackRequestDto(
            inputData.getString("KEY_EMAIL") ?: "",
            inputData.getString("KEY_FROM_ADDRESS") ?: "",
            inputData.getString("KEY_BOUNCE_BACK") ?: "",
            inputData.getString("KEY_REPLY_TO") ?: "",
            inputData.getString("KEY_SUBJECT") ?: "",
            inputData.getString("KEY_HTML") ?: "",
            inputData.getString("KEY_TEXT") ?: "",
            inputData.getString("KEY_FROM_PERSONAL") ?: "",
            attachmentsMap,
            inputData.getString("KEY_SENDER_ADDRESS") ?: "",
            inputData.getString("KEY_SENDER_PERSONAL") ?: "",
        )

        // Unsupported attachments still add "" entries, so any decoded attachment selects the
        // attachments endpoint.
        val response = if (attachmentsMap.isEmpty()) {
            emailService.postMessage(feedbackRequestDto)
        } else {
            emailService.postMessageWithAttachments(feedbackRequestDto)
        }

        return when (response) {
            is ApiResponse.Success -> {
                attachments.forEach { attachment ->
                    if (attachment.name == "app_data.txt") {
                        // Deletion uses fileUri, not the provider URI that was read; a null
                        // fileUri skips deletion.
                        attachment.fileUri
                            ?.toUri()
                            ?.toFile()
                            ?.delete()
                    }
                }
                Result.success()
            }
            is ApiResponse.Failure -> {
                Logger.e { "FeedbackWorker: Failed to send feedback (${response.message()})" }
                // Each retry increments runAttemptCount until the guard at the top stops further
                // attempts.
                Result.retry()
            }
        }
    }

    @Throws(IOException::class)
    fun encodeImage(
        uri: String,
        format: Bitmap.CompressFormat,
    ): String {
        // A null stream or undecodable data gives a null bitmap, so compress is skipped and the
        // result is "".
        val bitmap = applicationContext.contentResolver.openInputStream(uri.toUri()).use { BitmapFactory.decodeStream(it) }
        return ByteArrayOutputStream().use {
            // Quality 100 gives the highest JPEG quality; PNG ignores this value.
            bitmap?.compress(format, 100, it)
            it.toByteArray()
        }.let {
            // DEFAULT inserts a line break every 76 output characters.
            Base64.encodeToString(it, Base64.DEFAULT)
        }
    }
}
