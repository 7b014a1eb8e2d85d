package org.valnoria.fir.ux.startup

import androidx.compose.runtime.Composable

/** TEMPORARY while the screens are brought in: the real StartupNavRoot waits in src/excluded with StartupScreenKt. */
@Composable
fun StartupNavRoot() {
}
