/*
 * Holds one internal property that points to the shared lock-icon composable, PinScreenLambda.
 */
package org.valnoria.fir.ux.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$PinScreenKt` {
    internal val `lambda$1359747652`: @Composable (Modifier) -> Unit = PinScreenLambda
}
