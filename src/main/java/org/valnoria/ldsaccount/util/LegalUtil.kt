/*
 * Fetches a JSON document of legal update values and turns them into an HTML notice that links to
 * the terms of use and the privacy policy. readLegalDates performs a blocking fetch and returns a
 * LegalData in every handled case, which is empty when a handled failure occurs. The caller passes
 * that result to createLegalDatesText, which combines it with the default locale and string
 * resources.
 */
package org.valnoria.ldsaccount.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.IOException
import java.util.Locale

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.ldsaccount.R

import timber.log.Timber

object LegalUtil {

    /**
     * Built on first use and shared by every later parse.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * execute blocks the calling thread, so this must run off the Android main thread; a new
     * client with basic request logging is built on each call.
     */
    fun readLegalDates(): LegalData {
        val url = "https://cdn.church.example/mobile/config/legal/dates.json"

        val request: Request = Request.Builder()
            .url(url)
            .build()

        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()

        try {
            // use closes the response, and the return inside these inline lambdas exits
            // readLegalDates directly with the parsed data.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.let { body ->
                        gson.fromJson(body.charStream(), LegalData::class.java)?.let { data ->
                            return data
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Timber.e(e, "Failed to get legal dates")
        } catch (e: JsonParseException) {
            Timber.e(e, "Failed to get legal dates")
        }

        // Reached on a non-success status, a missing body, a null parse result, or a caught
        // IOException or JsonParseException.
        return LegalData()
    }

    /**
     * Builds two anchors, and each URL carries the ISO 639-2 code of the default locale's
     * language, for example eng for English.
     */
    fun createLegalDatesText(context: Context, legalData: LegalData): String {
        val termsLink = Locale.getDefault().let { locale ->
            val termsUrl =
                "https://www.church.example/services/platform/v3/resources/terms-of-use?lang=${locale.isO3Language}"

            // A blank terms value gives no update text, so the link shows only the plain title.
            val updateText = if (legalData.terms.isNotBlank()) {
                context.getString(R.string.signin_legal_notice_updated, legalData.terms)
            } else {
                ""
            }

            val text = if (updateText.isNotBlank()) {
                context.getString(
                    R.string.signin_update_with_date,
                    context.getString(R.string.terms_of_use),
                    updateText
                )
            } else {
                context.getString(R.string.terms_of_use)
            }

            "<a href=\"$termsUrl\">$text</a>"
        }

        val privacyLink = Locale.getDefault().let { locale ->
            val privacyUrl =
                "https://www.church.example/services/platform/v3/resources/privacy-policy?lang=${locale.isO3Language}"

            val updateText = if (legalData.privacy.isNotBlank()) {
                context.getString(R.string.signin_legal_notice_updated, legalData.privacy)
            } else {
                ""
            }

            val text = if (updateText.isNotBlank()) {
                context.getString(
                    R.string.signin_update_with_date,
                    context.getString(R.string.privacy_policy),
                    updateText
                )
            } else {
                context.getString(R.string.privacy_policy)
            }

            "<a href=\"$privacyUrl\">$text</a>"
        }

        // Both anchors are inserted into the notice format as raw markup, so the result is HTML
        // rather than plain display text.
        return context.getString(R.string.signin_legal_notice, termsLink, privacyLink)
    }

}
