package org.valnoria.fir.ux.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import org.valnoria.fir.ui.util.requireActivity
import org.valnoria.ldsaccount.ux.pin.PinScreen as LdsPinScreen
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3

@Composable
internal fun PinContent(state: PinUiState) {
    // Previews run in inspection mode with no hosting Activity, so activity stays null there and
    // the calls below do nothing.
    val activity = if (LocalInspectionMode.current) null else LocalContext.current.requireActivity()

    // Fallback (the sign-out button) and cancel both finish every activity in the task, so neither
    // returns to an earlier screen. The sign-out finishes it once the state has signed out.
    LdsPinScreen(
        pinMode = state.pinMode,
        biometrics = state.biometrics,
        bottomButtonText = state.bottomButtonText,
        onFallbackClicked = remember(activity, state) {
            {
                activity?.let(state.onBottomButtonClick)  // Sign out, then end app
            }
        },
        onSuccess = remember(state) {
            { pinMode -> state.onSuccess(pinMode) }
        },
        onCancel = remember(activity) { { activity?.finishAffinity() } },
    ) {
    }
}

@Composable
internal fun PinScreen(
    navigator: DefaultNavigator,
    model: PinViewModel,
) {
    PinContent(model.uiState)

    HandleNavigation3(model, navigator)
}
