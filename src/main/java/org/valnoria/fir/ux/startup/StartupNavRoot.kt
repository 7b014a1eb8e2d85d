package org.valnoria.fir.ux.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.koin.compose.viewmodel.koinViewModel
import org.valnoria.fir.ui.compose.theme.AppTheme

/**
 * The activity's content: the app theme around the routes of StartupScreen.
 */
@Composable
fun StartupNavRoot() {
    AppTheme {
        val startupViewModel: StartupViewModel = koinViewModel()
        StartupScreenKt.StartupScreen(startupViewModel, currentComposer, 0)
    }
}
