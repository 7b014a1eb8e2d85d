/*
 * Composes a single Text that shows value as a decimal string, styled with titleLarge from the
 * current theme's LocalTypography.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class PinScreenLambda7(@JvmField val value: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // Passes the low bit of changed and whether its low two bits differ from 2. For changed =
        // 2 these are 0 and false, the case where skipToGroupEnd can run instead of recomposing.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val text = value.toString()
            val titleLarge: TextStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
            TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, titleLarge, composer, 0, 0, 130046)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
