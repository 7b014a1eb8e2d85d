/*
 * Wraps one downstream FlowCollector and changes, filters or unpacks each value sent to it, using
 * an integer selector fixed when the instance is built. On every emit the selector picks one
 * branch of a when. Branch 0 rebuilds paging data around a filtered event flow, branch 1 unwraps
 * DataStore read states, and branches 4 and 5 turn Compose sizes or constraints into Coil sizes.
 * Branches 7 to 14 wrap nullable values in domain value types, and the rest read one preferences
 * key with a fallback. No state carries over between calls: each branch emits once, emits nothing,
 * or throws.
 */
package androidx.paging

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences

import coil.size.Dimension

import kotlin.Pair
import kotlin.math.roundToInt
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto
import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration

/**
 * The selector is the same for every value, so one instance performs exactly one conversion and
 * sends its results to the wrapped collector.
 */
class CachedInFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val classId: Int
) : FlowCollector<Any?> {
    /**
     * Casts the value to the type its branch expects without checking first, so a value of the
     * wrong type fails with a cast exception instead of being skipped. The opt-in covers the
     * random UUID call in branch 15.
     */
    @OptIn(ExperimentalUuidApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val classId = classId
        when (classId) {
            0 -> {
                val accumulated = value as MulticastedPagingData<Any>
                val parent = accumulated.parent
                // Builds a new PagingData that shares the parent's UI and hint receivers, so hints
                // and UI signals from this copy reach the same upstream as the parent's. The last
                // argument is a lambda, so cachedEvent() runs each time it is invoked rather than
                // once here.
                PagingData(
                    (accumulated.accumulated.optionRegistry as Flow<PageEvent<Any>>)
                        .dropWhile { accumulated.shouldDrop(it) }
                        .onCompletion {
                            // A null cause means the event flow completed normally; on
                            // cancellation or failure sendFanInPages is skipped.
                            if (it == null) {
                                accumulated.sendFanInPages()
                            }
                        },
                    parent.uiReceiver,
                    parent.hintReceiver,
                ) { accumulated.accumulated.cachedEvent() }.also {
                    collector.emit(it)
                }
            }
            1 -> {
                val state = value as State<*>
                // Only Data carries a value to forward; a ReadException is rethrown so the
                // collecting coroutine sees the original read failure.
                when (state) {
                    is ReadException -> {
                        throw state.readException
                    }
                    is Data -> {
                        collector.emit(state.value)
                    }
                    is Final, is UnInitialized, is NoValueDataState -> {
                        // These three states are treated as impossible at this point, and error
                        // raises an IllegalStateException if one arrives.
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                // Only false is forwarded; true values are dropped, so downstream sees each false
                // and never sees a true.
                if (!(value as Boolean)) collector.emit(value)
            }
            3 -> {
                (value as Pair<*, *>).second?.let {
                    collector.emit(it)
                }
            }
            4 -> {
                val neededSize = value as Size
                // An unspecified size loads the image at its original size.
                val size = if (neededSize == Size.Unspecified) {
                    coil.size.Size.ORIGINAL
                } else if (neededSize.width >= 0.5 && neededSize.height >= 0.5) {
                    coil.size.Size(
                        if (neededSize.width.isFinite()) Dimension.Pixels(neededSize.width.roundToInt()) else Dimension.Undefined,
                        if (neededSize.height.isFinite()) Dimension.Pixels(neededSize.height.roundToInt()) else Dimension.Undefined,
                    )
                } else {
                    null
                }
                size?.let { collector.emit(it) }
            }
            5 -> {
                val constraints = value as Constraints
                // isZero holds when the max width or max height is zero, and no size is emitted
                // then. For example, maxWidth 300 with an unbounded height gives Pixels(300) by
                // Undefined.
                val size = if (constraints.isZero) {
                    null
                } else {
                    coil.size.Size(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                    )
                }
                size?.let { collector.emit(it) }
            }
            6 -> {
                // Unlike branches 7 to 14, a null here is dropped instead of being forwarded.
                if (value != null) collector.emit(value)
            }
            7 -> {
                // Branches 7 to 14 wrap a non-null value in its domain type and forward null as
                // null, so downstream still gets one emission per upstream value.
                collector.emit((value as Instant?)?.let { AccessTokenExpiration(it) })
            }
            8 -> {
                collector.emit((value as String?)?.let { AccountDisplayName(it) })
            }
            9 -> {
                collector.emit((value as Instant?)?.let { IdTokenExpiration(it) })
            }
            10 -> {
                collector.emit((value as Instant?)?.let { RefreshTokenExpiration(it) })
            }
            11 -> {
                collector.emit((value as String?)?.let { RefreshToken(it) })
            }
            12 -> {
                collector.emit((value as Instant?)?.let { RefreshTokenInactiveExpiration(it) })
            }
            13 -> {
                collector.emit((value as String?)?.let { AccountUserEmail(it) })
            }
            14 -> {
                collector.emit((value as String?)?.let { Username(it) })
            }
            15 -> {
                // A missing key yields a fresh random UUID on every emission. Nothing is written
                // back here, so repeated reads without the key give different identifiers.
                val preferences = value as MutablePreferences
                collector.emit(
                    preferences[AboutPreferenceDataSource.Keys.APP_INSTANCE_ID] ?: Uuid.random().toString(),
                )
            }
            16 -> {
                val preferences = value as MutablePreferences
                // This branch and branches 17 and 22 to 24 use an empty string when the key is
                // absent.
                collector.emit(preferences[AboutPreferenceDataSource.Keys.FEEDBACK_SENDER_NAME] ?: "")
            }
            17 -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[AboutPreferenceDataSource.Keys.FEEDBACK_SENDER_EMAIL] ?: "")
            }
            18 -> {
                val preferences = value as MutablePreferences
                // An absent key emits null. The nullable serializer lets stored JSON null decode
                // to null, while malformed text throws from emit.
                val endOfLifeInfo = preferences[AboutPreferenceDataSource.Keys.END_OF_LIFE_INFO]
                collector.emit(
                    endOfLifeInfo?.let { Json.decodeFromString(EndOfLifeDto.serializer().nullable, it) },
                )
            }
            19 -> {
                val preferences = value as MutablePreferences
                // A missing etag falls back to the string "0"; branch 25 does the same.
                collector.emit(preferences[AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_SYNC_ETAG] ?: "0")
            }
            20 -> {
                val preferences = value as MutablePreferences
                collector.emit(
                    preferences[AboutRemoteConfigPreferenceDataSource.Keys.COPYRIGHT_YEAR]
                        ?: DefaultLegalConfiguration.COPYRIGHT_YEAR,
                )
            }
            21 -> {
                val preferences = value as MutablePreferences
                collector.emit(
                    preferences[AboutRemoteConfigPreferenceDataSource.Keys.ACCESSIBILITY_SUPPORT_URL]
                        ?: "https://www.app-maker.example/learn/accessibility-statement",
                )
            }
            22 -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_BASE_URL] ?: "")
            }
            23 -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_USERNAME] ?: "")
            }
            24 -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_PASSWORD] ?: "")
            }
            25 -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[AboutRemoteConfigPreferenceDataSource.Keys.LEGAL_SYNC_ETAG] ?: "0")
            }
            26 -> {
                val preferences = value as MutablePreferences
                collector.emit(
                    preferences[AboutRemoteConfigPreferenceDataSource.Keys.PRIVACY_POLICY_URL]
                        ?: "https://www.app-maker.example/services/platform/v4/resources/privacy-policy",
                )
            }
            27 -> {
                val preferences = value as MutablePreferences
                collector.emit(
                    preferences[AboutRemoteConfigPreferenceDataSource.Keys.TERMS_USE_URL]
                        ?: "https://www.app-maker.example/services/platform/v4/resources/terms-of-use",
                )
            }
            28 -> {
                val preferences = value as MutablePreferences
                // Branch 28 and the else branch fall back to fixed date strings when the key is
                // absent.
                collector.emit(preferences[AboutRemoteConfigPreferenceDataSource.Keys.PRIVACY_UPDATED] ?: "2021-04-06")
            }
            else -> {
                // Every selector not matched above, including negative values, ends up here and
                // must receive MutablePreferences.
                val preferences = value as MutablePreferences
                collector.emit(
                    preferences[AboutRemoteConfigPreferenceDataSource.Keys.TERMS_UPDATED] ?: "2021-04-13",
                )
            }
        }
    }
}
