// SuspendLambda and some library members used here are internal to their modules.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import android.os.Build
import android.util.Log

import androidx.datastore.core.Final
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.paging.PageEvent

import coil.util.`_Utils$$ExternalSyntheticBUOutline0`

import com.okta.authfoundation.credential.storage.migration.V1ToV2StorageMigrator

import io.ktor.client.plugins.DownloadProgressListenerAttributeKey
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent

import kotlin.collections.IndexedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.SharingCommand

import okhttp3.internal.Tags

import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.CacheApiResponse

// Several merged two-argument suspend lambdas; [classId] selects which one runs.
class `Recomposer$join$2`(
    arity: Int,
    completion: Continuation<Any?>?,
    classId: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Chooses which of the fifteen branches runs in create, invoke and invokeSuspend; ids 0 to 13
     * pick their own branch and every other value falls through to the branch that create rebuilds
     * as id 14.
     */
    val classId: Int = classId

    /**
     * Holds the first lambda argument, stored by create; invokeSuspend casts it to the type that
     * its branch expects, so a value of the wrong type fails with ClassCastException only when the
     * body runs.
     */
    public var state: Any? = null

    /**
     * Builds a fresh instance bound to the given completion and keeps the same id, so branch 3
     * yields a branch-3 instance whose state is the passed PageEvent; each call gets its own
     * state, so one instance can be started more than once without sharing arguments.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (classId) {
            0 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 0)
                result.state = value
                return result
            }

            1 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 1)
                result.state = value
                return result
            }

            2 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 2)
                result.state = value
                return result
            }

            3 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 3)
                result.state = value
                return result
            }

            4 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 4)
                result.state = value
                return result
            }

            5 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 5)
                result.state = value
                return result
            }

            6 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 6)
                result.state = value
                return result
            }

            7 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 7)
                result.state = value
                return result
            }

            8 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 8)
                result.state = value
                return result
            }

            9 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 9)
                result.state = value
                return result
            }

            10 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 10)
                result.state = value
                return result
            }

            11 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 11)
                result.state = value
                return result
            }

            12 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 12)
                result.state = value
                return result
            }

            13 -> {
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 13)
                result.state = value
                return result
            }

            else -> {
                // Any id outside 0 to 13 is rebuilt as 14; ids 14 and 15 both end up running the
                // Throwable-to-CacheApiResponse branch.
                var result = `Recomposer$join$2`(2, completion as Continuation<Any?>, 14)
                result.state = value
                return result
            }
        }
    }

    /**
     * Starts the lambda directly: it casts p1 to the branch's argument type, creates a bound copy
     * and resumes it with a successful Unit; no branch suspends, so the value returned here is
     * already the final result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> return (create(
                (p1 as Recomposer.State?), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            1 -> return (create(
                (p1 as androidx.datastore.core.State<Any?>?), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            2 -> return (create(
                (p1 as IndexedValue<Any?>?), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            // Branches 3, 4 and 5 run only for their side effects and discard the body's result,
            // returning Unit to the caller.
            3 -> {
                (create(
                    (p1 as PageEvent<Any>?), (p2 as Continuation<Any?>)
                ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))
                return Unit
            }

            4 -> {
                (create(
                    (p1 as String?), (p2 as Continuation<Any?>)
                ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))
                return Unit
            }

            5 -> {
                (create(
                    (p1 as MutablePreferences), (p2 as Continuation<Any?>)
                ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))
                return Unit
            }

            // Branch 6 ignores whatever its body produces and always returns null.
            6 -> {
                (create(
                    (p1 as HttpResponse), (p2 as Continuation<Any?>)
                ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))
                return null
            }

            7 -> return (create(
                (p1 as HttpResponse), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            8 -> return (create(
                (p1 as OutgoingContent?), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            9 -> return (create(
                (p1 as SharingCommand?), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            10 -> return (create(
                (p1 as MutablePreferences), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            11 -> return (create(
                (p1 as HttpResponse), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            12 -> return (create(
                (p1 as Throwable), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            13 -> return (create(
                (p1 as HttpResponse), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))

            else -> return (create(
                (p1 as Throwable), (p2 as Continuation<Any?>)
            ) as `Recomposer$join$2`).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch first checks the resume value, so a failed Result passed in is rethrown; invoke
     * always passes success(Unit), which makes that check a no-op on the normal path.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                value.getOrThrow()
                // Compares by identity, so the result is true only for the ShutDown constant; any
                // other State, or null, gives false.
                return if ((state as Recomposer.State?
                    ) === Recomposer.State.ShutDown
                ) true else false
            }

            1 -> {
                value.getOrThrow()
                // Returns true while the DataStore state is not yet Final, and false once it is; a
                // null state is not Final, so it also gives true.
                return if ((state as androidx.datastore.core.State<Any?>?) !is Final<*>) true else false
            }

            2 -> {
                value.getOrThrow()
                // True for any non-null IndexedValue, whatever its index or value.
                return if (if ((state as IndexedValue<Any?>?) != null) true else false) true else false
            }

            3 -> {
                value.getOrThrow()
                // Logs the sent PageEvent under the Paging tag, but only when Log.isLoggable
                // allows that tag at the level given.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Sent ${state as PageEvent<Any>?}", null)
                }
                return Unit
            }

            4 -> {
                value.getOrThrow()
                // Logs the stored string as the failure detail; a null state prints as the text
                // null.
                Log.e(
                    "FirebaseSessions",
                    "Error failed to fetch the remote configs: ${state as String?}"
                )
                return Unit
            }

            5 -> {
                // Marks the preferences as migrated by writing true under the migrator's MIGRATED
                // key; the caller's MutablePreferences object is changed in place.
                value.getOrThrow()
                (state as MutablePreferences)[V1ToV2StorageMigrator.MIGRATED] =
                    true
                return Unit
            }

            6 -> {
                // The response is cast before the resume value is checked, so a wrong state type
                // fails before a failed Result would be rethrown.
                val httpResponse = state as HttpResponse
                value.getOrThrow()
                // The extra call runs only when the request carries a download progress listener
                // attribute; either way the branch returns null.
                if (httpResponse.call.request.attributes.getOrNull(DownloadProgressListenerAttributeKey) != null) {
                    `_Utils$$ExternalSyntheticBUOutline0`.m()
                }
                return null
            }

            7 -> {
                val httpResponse = state as HttpResponse
                value.getOrThrow()
                // True only for status 401 Unauthorized; for example a 403 or a 500 gives false.
                return httpResponse.status == HttpStatusCode.Unauthorized
            }

            8 -> {
                value.getOrThrow()
                // True whenever there is outgoing content, false only for null.
                return if ((state as OutgoingContent?) != null) true else false
            }

            9 -> {
                value.getOrThrow()
                // True for every command except START, so STOP, STOP_AND_RESET_REPLAY_CACHE and
                // null all give true.
                return if (if ((state as SharingCommand?) != SharingCommand.START) true else false) true else false
            }

            10 -> {
                value.getOrThrow()
                // Looks up an Int key named preferenceVersion; a store that has never written that
                // key gives true, while any stored number, even 0, gives false.
                return if ((state as MutablePreferences)[Preferences.Key<Int>("preferenceVersion")] == null) true else false
            }

            11 -> {
                val httpResponse = state as HttpResponse
                value.getOrThrow()
                // Builds the message from the request method, URL and status, for example a GET
                // that got 404 reads "Error executing service call: GET" then the URL, then "(404
                // Not Found)", and wraps it in an ApiResponse client error with no extra payload.
                val method = Tags.getRequest(httpResponse).method.value
                val url = httpResponse.call.request.url
                val status = httpResponse.status
                return ApiResponse.Failure.Error.Client(
                    "Error executing service call: $method $url ($status)",
                    null
                )
            }

            12 -> {
                // Wraps the stored Throwable as-is in an ApiResponse exception failure; nothing is
                // thrown here.
                value.getOrThrow()
                return ApiResponse.Failure.Exception(state as Throwable)
            }

            // Same message as branch 11, but wrapped in the cache response type, whose client
            // error takes only the message.
            13 -> {
                val httpResponse = state as HttpResponse
                value.getOrThrow()
                val method = Tags.getRequest(httpResponse).method.value
                val url = httpResponse.call.request.url
                val status = httpResponse.status
                return CacheApiResponse.Failure.Error.Client(
                    "Error executing service call: $method $url ($status)"
                )
            }

            else -> {
                // The cache-response counterpart of branch 12, wrapping the stored Throwable
                // without rethrowing it.
                value.getOrThrow()
                return CacheApiResponse.Failure.Exception(state as Throwable)
            }
        }
    }
}
