/*
 * Adapts a ComposableLambdaImpl to a three-argument composable slot. classId 0 treats the first
 * argument as a RowScope and calls content with the composer alone, while any other value forwards
 * the PaddingValues to content.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

class PinScreenLambda9(
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> invoke(p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            else -> invoke(p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
        }
        return Unit
    }

    private fun invoke(paddingValues: PaddingValues, composer: ComposerImpl, changed: Int) {
        var flags = changed
        // When the flag bits in 6 carry no state, composer.changed decides them: 4 if
        // paddingValues differs from the last composition, else 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddingValues)) 4 else 2
        }
        // Worked numbers: flags 4 gives 4 and 0x13 = 0, which is not 18, so content runs with
        // flags and 0xe = 4. Flags 18 with bit 1 clear is skipped.
        if (!composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(paddingValues, composer, flags and 0xe)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invoke(rowScope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
