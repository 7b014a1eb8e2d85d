/*
 * Runs a two-argument suspend block that asks the held FocusRequester for focus. invoke builds a
 * fresh copy through create and runs its invokeSuspend at once, so focus is requested
 * synchronously and Unit is returned without suspending. Both classId values take the same path.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PinKeypadFocusRequester(
    @JvmField val focusRequester: FocusRequester,
    continuation: Continuation<Any?>?,
    @JvmField val classId: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (classId) {
            0 -> PinKeypadFocusRequester(focusRequester, completion as Continuation<Any?>, 0)
            else -> PinKeypadFocusRequester(focusRequester, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        when (classId) {
            0 -> {
                val focusLambda = create(scope, continuation) as PinKeypadFocusRequester
                focusLambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val focusLambda = create(scope, continuation) as PinKeypadFocusRequester
                focusLambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                // A failed result is rethrown here, so focus is never requested after an error.
                result.getOrThrow()
                focusRequester.requestFocus()
                return Unit
            }
            else -> {
                result.getOrThrow()
                focusRequester.requestFocus()
                return Unit
            }
        }
    }
}
