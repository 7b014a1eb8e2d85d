/*
 * Packs many small callbacks into one Function1 whose classId picks the behaviour invoke runs. The
 * cases configure kotlinx Json builders and Ktor client plugins (content negotiation, logging,
 * default request). Other cases log a CorruptionException and return an empty replacement, or
 * build preference migration lists. Several cases create new instances with other ids and call
 * them. Each new instance is how those nested callbacks are reached.
 */
package org.valnoria.ldsaccount.util

import android.content.Context

import androidx.datastore.core.CorruptionException

import co.touchlab.kermit.Logger

import coil3.util.DrawableUtils

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json

import kotlin.text.Charsets

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import org.valdaza.mobile.commons.datastore.PreferenceMigrations
import org.valdaza.mobile.commons.datastore.sharedPreferenceMigration
import org.valnoria.ldsaccount.okta.KermitKtorLogger
import org.valnoria.ldsaccount.prefs.PinPrefsImpl

class AccountJsonExternalSyntheticLambda0(
    // Selects which of the bundled lambdas invoke() runs
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * This constructor always fixes classId at 14, the migration-list case.
     */
    constructor(pinPrefsImpl: PinPrefsImpl) : this(14)

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                val json = obj as JsonBuilder
                json.ignoreUnknownKeys = true
                json.allowSpecialFloatingPointValues = true
                json.useArrayPolymorphism = true
                Unit
            }
            // Cases 1, 2, 3 and 6 take any argument and do nothing but return Unit.
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                val str = obj as String
                // This is the sanitizeHeader predicate for case 8. It compares case-sensitively,
                // so "Authorization" gives true and "authorization" gives false.
                str == HttpHeaders.Authorization
            }
            5 -> {
                val builder = obj as JsonBuilder
                builder.prettyPrint = false
                builder.isLenient = true
                // coerceInputValues lets a null or unknown enum value fall back to the property's
                // default when decoding.
                builder.coerceInputValues = true
                builder.ignoreUnknownKeys = true
                Unit
            }
            6 -> Unit
            7 -> {
                val contentNegotiation = obj as ContentNegotiationConfig
                // A new Json instance is built on every invocation, configured by case 5.
                contentNegotiation.json(Json { AccountJsonExternalSyntheticLambda0(5)(this) })
                Unit
            }
            8 -> {
                val logging = obj as LoggingConfig
                logging.logger = KermitKtorLogger
                logging.level = LogLevel.INFO
                // Headers matched by case 4 are logged with their values masked.
                logging.sanitizeHeader { AccountJsonExternalSyntheticLambda0(4)(it) as Boolean }
                Unit
            }
            9 -> {
                val contentNegotiation2 = obj as ContentNegotiationConfig
                val json2 = Json { AccountJsonExternalSyntheticLambda0(5)(this) }
                contentNegotiation2.json(json2)
                // The same converter is also registered for ContentType.Any, so responses of any
                // content type go through this Json.
                contentNegotiation2.register(ContentType.Any, KotlinxSerializationConverter(json2))
                Unit
            }
            10 -> {
                val defaultRequest = obj as DefaultRequest.DefaultRequestBuilder
                defaultRequest.header("Cache-Control", "no-cache")
                defaultRequest.header("Accept-Charset", Charsets.UTF_8.name())
                val contentApplication = ContentType.Application.Json
                defaultRequest.accept(contentApplication)
                defaultRequest.contentType(contentApplication)
                Unit
            }
            11, 12 -> {
                val th = obj as CorruptionException
                // Cases 11 and 12 share one message, so the log does not tell which of them caught
                // the error.
                Logger.e(th) { "OAuthPrefs Corrupted" }
                DrawableUtils.createEmpty()
            }
            13 -> {
                val th2 = obj as CorruptionException
                Logger.e(th2) { "PinPrefs Corrupted" }
                DrawableUtils.createEmpty()
            }
            // This returns a one-element list holding PreferenceMigrations(1, emptyList()).
            14 -> listOf(PreferenceMigrations(1, emptyList()))
            15 -> null
            16 -> {
                val userPinData = obj as PinPrefsImpl.UserPinData
                // Here the current PIN shifts into oldPin and pin is cleared. For example, pin
                // "1234" with oldPin null becomes pin null with oldPin "1234". Other fields keep
                // their values.
                userPinData.copy(oldPin = userPinData.pin, pin = null)
            }
            17, 19 -> {
                val th3 = obj as CorruptionException
                Logger.e(th3) { "DevicePreferenceDataSource Corrupted... recreating..." }
                DrawableUtils.createEmpty()
            }
            18 -> {
                val context = obj as Context
                // The migration lambda ignores its first argument and returns currentData
                // unchanged.
                listOf(sharedPreferenceMigration(context) { _, currentData -> currentData })
            }
            20 -> {
                val str2 = obj as String
                str2 == HttpHeaders.Authorization
            }
            21 -> {
                val builder2 = obj as JsonBuilder
                builder2.prettyPrint = false
                builder2.isLenient = true
                builder2.coerceInputValues = true
                builder2.ignoreUnknownKeys = true
                Unit
            }
            // Ids 22, 24 and 26 share this setup. It uses the KermitKtorLogger from the about
            // package and the case 20 sanitizer.
            22, 24, 26 -> {
                val logging2 = obj as LoggingConfig
                logging2.logger = org.valnoria.mobile.about.model.webservice.KermitKtorLogger
                logging2.level = LogLevel.INFO
                logging2.sanitizeHeader { AccountJsonExternalSyntheticLambda0(20)(it) as Boolean }
                Unit
            }
            // Ids 23, 25 and 27 register Json configured by case 21, the same settings as case 5.
            23, 25, 27 -> {
                val contentNegotiation3 = obj as ContentNegotiationConfig
                contentNegotiation3.json(Json { AccountJsonExternalSyntheticLambda0(21)(this) })
                Unit
            }
            28 -> {
                val defaultRequest2 = obj as DefaultRequest.DefaultRequestBuilder
                // This sets the default request URL, so relative request paths resolve against it.
                defaultRequest2.url.takeFrom("https://mobile-cdn.example")
                Unit
            }
            else -> {
                val json3 = obj as JsonBuilder
                json3.ignoreUnknownKeys = true
                json3.allowSpecialFloatingPointValues = true
                json3.useArrayPolymorphism = true
                Unit
            }
        }
    }
}
