/*
 * Sends a feedback message, with optional image attachments, to a remote service as a WorkManager
 * job using HTTP Basic authentication. Callers build the job's input with createInputData, which
 * stores credentials, addresses, both bodies and a JSON-encoded attachment map under the KEY_
 * constants. doWork reads these values back through the getters and generateFeedbackRequest, then
 * picks the endpoint that matches whether attachments can be sent. Attachments are re-encoded as
 * Base64 only when storage read permission is granted; without it they are dropped and a notice is
 * added to both bodies. Failed sends are retried until MAX_RETRY_LIMIT runs have been made.
 */
package org.valnoria.mobile.about.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.mobile.about.R

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class FeedbackWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // runAttemptCount starts at 0 and goes up by one after each retry, so the run that sees a
        // count of 8 fails without making any network call.
        if (runAttemptCount >= MAX_RETRY_LIMIT) {
            return Result.failure()
        }

        // The getters turn a missing key into "", so missing configuration ends as a permanent
        // failure rather than a retry.
        if (username.isBlank() || password.isBlank() || baseUrl.isBlank()) {
            Timber.e("username, password, or baseUrl is blank")
            return Result.failure()
        }

        val feedbackService = getFeedbackService(getStandardClient(), username, password, baseUrl)
        // The request is built outside the try block, so an exception thrown while parsing the
        // attachment JSON or reading an image leaves doWork instead of becoming Result.retry().
        val dtoFeedbackRequest = generateFeedbackRequest()

        try {
            // Make the network call
            val response = if (dtoFeedbackRequest.attachments.isEmpty()) feedbackService.sendFeedbackWithoutAttachments(dtoFeedbackRequest).execute()
            else {
                // Permission is checked again at send time; when it is granted,
                // generateFeedbackRequest has already replaced every URI with Base64.
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    feedbackService.sendFeedbackWithAttachments(dtoFeedbackRequest).execute()
                } else { // Permission for reading the files is needed.
                    // Without permission the map still holds raw URIs, so it is emptied before the
                    // request goes to the endpoint that takes no attachments.
                    dtoFeedbackRequest.attachments = mapOf()
                    dtoFeedbackRequest.html = StringBuilder().apply {
                        // The notice is inserted before the last </body>. For example,
                        // "<body>Hi</body>" becomes "<body>Hi<br/>notice</body>". If there is no
                        // </body>, lastIndexOf gives -1 and substring throws, which the catch
                        // below turns into a retry.
                        append(dtoFeedbackRequest.html.substring(0, dtoFeedbackRequest.html.lastIndexOf("</body>"))).append("<br/>")
                            .append(applicationContext.getString(R.string.missing_file_permission))
                        append(dtoFeedbackRequest.html.substring(dtoFeedbackRequest.html.lastIndexOf(("</body>"))))
                    }.toString()
                    dtoFeedbackRequest.text = "${dtoFeedbackRequest.text}\n${applicationContext.getString(R.string.missing_file_permission)}"
                    feedbackService.sendFeedbackWithoutAttachments(dtoFeedbackRequest).execute()
                }
            }
            // Any response that is not successful is retried, the same as an exception.
            return if (response.isSuccessful) Result.success()
            else Result.retry()
        } catch (e: Exception) {
            Timber.e(e, "FeedbackWorker.doWork")
            return Result.retry()
        }
    }

    companion object {
        private const val MAX_RETRY_LIMIT = 8
        private const val DEFAULT_TIMEOUT_MINUTES = 3

        /**
         * 100 is the highest JPEG quality; PNG is lossless and ignores this value.
         */
        private const val COMPRESSED_IMAGE_QUALITY = 100

        /**
         * These keys connect createInputData, which writes the values, to the getters and
         * generateFeedbackRequest, which read them back.
         */
        const val KEY_USERNAME = "KEY_USERNAME"
        const val KEY_PASSWORD = "KEY_PASSWORD"
        const val KEY_BASE_URL = "KEY_BASE_URL"
        const val KEY_EMAIL = "KEY_EMAIL"
        const val KEY_FROM_ADDRESS = "KEY_FROM_ADDRESS"
        const val KEY_BOUNCE_BACK = "KEY_BOUNCE_BACK"
        const val KEY_REPLY_TO = "KEY_REPLY_TO"
        const val KEY_SUBJECT = "KEY_SUBJECT"
        const val KEY_HTML = "KEY_HTML"
        const val KEY_TEXT = "KEY_TEXT"
        const val KEY_FROM_PERSONAL = "KEY_FROM_PERSONAL"
        const val KEY_ATTACHMENTS = "KEY_ATTACHMENTS"

        fun createInputData(
            username: String,
            password: String,
            serviceBaseUrl: String,
            recipientAddress: String,
            senderAddress: String,
            bounceBack: String,
            subject: String,
            html: String,
            text: String,
            senderName: String,
            attachments: Map<String, String>
        ): Data {
            // Data holds only simple values, so the attachment map is stored as one JSON string
            // and parsed back in generateFeedbackRequest.
            val mapToJson = Gson().toJson(attachments)
            // KEY_REPLY_TO is given the same value as KEY_FROM_ADDRESS.
            return Data.Builder()
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .putString(KEY_BASE_URL, serviceBaseUrl)
                .putString(KEY_EMAIL, recipientAddress)
                .putString(KEY_FROM_ADDRESS, senderAddress)
                .putString(KEY_BOUNCE_BACK, bounceBack)
                .putString(KEY_REPLY_TO, senderAddress)
                .putString(KEY_SUBJECT, subject)
                .putString(KEY_HTML, html)
                .putString(KEY_TEXT, text)
                .putString(KEY_FROM_PERSONAL, senderName)
                .putString(KEY_ATTACHMENTS, mapToJson)
                .build()
        }
    }

    private val username
        get() = inputData.getString(KEY_USERNAME) ?: ""
    private val password
        get() = inputData.getString(KEY_PASSWORD) ?: ""
    private val baseUrl
        get() = inputData.getString(KEY_BASE_URL) ?: ""

    private fun generateFeedbackRequest(): DtoFeedbackRequest {
        val jsonToMap: Map<String, String> = Gson().fromJson(
            inputData.getString(KEY_ATTACHMENTS) ?: "",
            object : TypeToken<Map<String, String>>() {}.type
        )
        // Keys are kept. With read permission, each value changes from a content URI to the Base64
        // of that image re-encoded; without it, the URIs are kept and never opened.
        val convertedAttachments = if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            jsonToMap.entries.map { it.key to convertToBase64(it.value) }.toMap()
        } else jsonToMap

        return DtoFeedbackRequest(
            email = inputData.getString(KEY_EMAIL) ?: "",
            fromAddress = inputData.getString(KEY_FROM_ADDRESS) ?: "",
            bounceBack = inputData.getString(KEY_BOUNCE_BACK) ?: "",
            replyTo = inputData.getString(KEY_REPLY_TO) ?: "",
            subject = inputData.getString(KEY_SUBJECT) ?: "",
            html = inputData.getString(KEY_HTML) ?: "",
            text = inputData.getString(KEY_TEXT) ?: "",
            fromPersonal = inputData.getString(KEY_FROM_PERSONAL) ?: "",
            attachments = convertedAttachments
        )
    }

    /**
     * Content types other than PNG and JPEG are written as PNG. If the stream does not decode to a
     * bitmap, compress is skipped and the result is the Base64 of zero bytes.
     */
    private fun convertToBase64(uri: String): String {
        val mimeType = MimeTypeUtil(applicationContext.contentResolver).getMimeType(uri)
        return Base64.encodeToString(ByteArrayOutputStream().use { byteArrayOutputStream ->
            val bitmap = applicationContext.contentResolver.openInputStream(Uri.parse(uri)).use { BitmapFactory.decodeStream(it) }
            val compressFormat = when (mimeType) {
                MimeTypeUtil.MediaType.PNG.mimeType -> Bitmap.CompressFormat.PNG
                MimeTypeUtil.MediaType.JPEG.mimeType -> Bitmap.CompressFormat.JPEG
                else -> Bitmap.CompressFormat.PNG
            }
            bitmap?.compress(
                compressFormat,
                COMPRESSED_IMAGE_QUALITY,
                byteArrayOutputStream
            )

            // This returns the bytes from the use block, so the output stream is closed before
            // encoding.
            return@use byteArrayOutputStream.toByteArray()
        }, Base64.DEFAULT)
    }

    /**
     * The header is computed from the arguments once and added to every request made through this
     * builder.
     */
    private fun setupBasicAuth(builder: OkHttpClient.Builder, username: String, password: String) {
        builder.addInterceptor(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("Authorization", Credentials.basic(username, password)).build())
        })
    }

    /**
     * Interceptors run in the order they are added, and the auth interceptor is added later in
     * getFeedbackService. The body logger therefore sees each request before the Authorization
     * header is attached, but it still logs full bodies, including Base64 attachments.
     */
    private fun setupStandardHeader(builder: OkHttpClient.Builder) {
        builder
            .connectTimeout(DEFAULT_TIMEOUT_MINUTES.toLong(), TimeUnit.MINUTES)
            .readTimeout(DEFAULT_TIMEOUT_MINUTES.toLong(), TimeUnit.MINUTES)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder().addHeader("content-type", "application/json;charset=UTF-8")
                    .addHeader("accept", "application/json, text/plain")
                    .build()
                chain.proceed(request)
            })
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    }

    private fun getStandardClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        setupStandardHeader(builder)
        return builder.build()
    }

    private fun getFeedbackService(client: OkHttpClient, username: String, password: String, baseUrl: String): FeedbackService {
        // newBuilder keeps the timeouts and interceptors set in setupStandardHeader and appends
        // the auth interceptor after them.
        val standardClientBuilder = client.newBuilder()
        setupBasicAuth(standardClientBuilder, username, password)

        // Retrofit requires baseUrl to end in "/". This runs outside the try block in doWork, so
        // an invalid URL throws instead of causing a retry.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(standardClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackService::class.java)
    }
}
