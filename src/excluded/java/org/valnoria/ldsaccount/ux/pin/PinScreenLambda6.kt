/*
 * Wraps one captured Int and one captured object as a no-argument function whose body depends on
 * classId. Depending on that value it passes the Int to a keypad digit callback, builds a
 * DefaultPagerState, or writes the Int into a mutable int state.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.text.TextLayoutResult
import io.reactivex.internal.util.OpenHashSet

class PinScreenLambda6 : Function0<Any?> {
    @JvmField
    val classId: Int

    @JvmField
    val intArg: Int

    @JvmField
    val objArg: Any?

    constructor(intArg: Int, objArg: Any?, classId: Int) {
        this.classId = classId
        this.intArg = intArg
        this.objArg = objArg
    }

    /**
     * Sets the same fields as the other constructor with its first two parameters swapped, so
     * either order gives an identical object.
     */
    constructor(objArg: Any?, intArg: Int, classId: Int) {
        this.classId = classId
        this.objArg = objArg
        this.intArg = intArg
    }

    // classId selects which of the merged lambda bodies runs
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                (objArg as PinUiModelUseCaseLambda1).invoke(intArg)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onFinish = objArg as Function0<Int>
                // intArg becomes the first argument with a zero offset fraction, and objArg is
                // passed as the third argument.
                return DefaultPagerState(intArg, 0.0f, onFinish)
            }
            2 -> return ((objArg as OpenHashSet<*>).keys as TextLayoutResult).multiParagraph.getLineForOffset(intArg)
            else -> {
                (objArg as ParcelableSnapshotMutableIntState).intValue = intArg
                return Unit
            }
        }
    }
}
