/*
 * Packages a content lambda and a boolean flag as a callable Compose function object that passes
 * both on to one of three composables, chosen by classId.
 */
package org.valnoria.fir.ui.compose.theme

import androidx.compose.material3.internal.Icons
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import coil.util._FileSystems

class ThemeLambda(
    private val flag: Boolean,
    private val content: Function2<ComposerImpl, Int, Unit>,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    private val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {

    // classId selects which composable this shared lambda class forwards to
    override fun invoke(
        composer: ComposerImpl,
        changed: Int
    ) {
        // Any classId other than 0 or 1 goes to the _FileSystems target rather than failing here.
        when(classId) {
            // Only this branch passes 385 to updateChangedFlags; both PredictiveBackHandler
            // branches pass 1.
            0 -> AppTheme(Updater.updateChangedFlags(385), composer, content, flag)
            1 -> Icons.Filled.PredictiveBackHandler(Updater.updateChangedFlags(1), composer, content, flag)
            else -> _FileSystems.PredictiveBackHandler(Updater.updateChangedFlags(1), composer, content, flag)
        }
    }
}
