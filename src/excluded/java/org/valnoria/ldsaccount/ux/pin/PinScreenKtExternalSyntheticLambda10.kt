/*
 * Routes a two-argument composable call to one of three composable functions chosen by classId.
 * Each call takes the stored flag, modifier, function-typed value and target, plus flags built
 * from changed. The first constructor always sets classId 0, and the second lets the caller
 * choose. invoke casts target and function per branch, casts o to ComposerImpl, ignores o1 and
 * returns Unit.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import org.valnoria.mobile.about.ux.about.AboutScreenKt

// Shared composable lambda; classId selects which call is made.
class PinScreenKtExternalSyntheticLambda10 : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects KeypadKey, 1 selects ExposedDropdownMenuBox, and any other value selects
     * ChurchLogo.
     */
    val classId: Int
    val target: Any?
    val modifier: Modifier
    val flag: Boolean
    /**
     * Typed as Function<*> so that one field serves every branch. It is cast to
     * ComposableLambdaImpl for 0 and 1, and to Function1 otherwise.
     */
    val function: Function<*>
    val changed: Int

    constructor(function: Function0<Unit>, modifier: Modifier, flag: Boolean, content: ComposableLambdaImpl, changed: Int) {
        classId = 0
        target = function
        this.modifier = modifier
        this.flag = flag
        this.function = content
        this.changed = changed
    }

    /**
     * The ignored-free general form: flag comes first, and classId, placed last, decides how
     * target and function are cast.
     */
    constructor(flag: Boolean, target: Any?, modifier: Modifier, function: Function<*>, changed: Int, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.target = target
        this.modifier = modifier
        this.function = function
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (classId) {
            0 -> {
                val onClick = target as Function0<Unit>
                val content = function as ComposableLambdaImpl
                val composer = o as ComposerImpl
                // changed or 1 sets the lowest bit before the update, so changed 4 becomes 5. All
                // three branches do the same.
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                PinScreenKt.KeypadKey(onClick, modifier, flag, content, composer, updateChangedFlags)
            }
            1 -> {
                val onExpandedChange = target as Function1<Any?, Unit>
                val content = function as ComposableLambdaImpl
                val composer = o as ComposerImpl
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                ExposedDropdownMenuKt.ExposedDropdownMenuBox(flag, onExpandedChange, modifier, content, composer, updateChangedFlags)
            }
            else -> {
                // In this branch target must be a MutableState. Any other type throws
                // ClassCastException here.
                val state = target as MutableState<Any?>
                val callback = function as Function1<Any?, Unit>
                val composer = o as ComposerImpl
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                AboutScreenKt.ChurchLogo(flag, state, modifier, callback, composer, updateChangedFlags)
            }
        }
        return Unit
    }
}
