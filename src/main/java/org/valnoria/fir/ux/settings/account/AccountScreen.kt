/*
 * Renders the account settings screen. AccountScreen reads the model's uiState once and passes it
 * to AccountContent for drawing, and also attaches navigation and dialog handling. AccountContent
 * collects the biometric flows and passes plain Boolean values down to AccountContentBody, which
 * collects the time zone itself and lays out the rows. Each row calls a lambda from the state
 * directly. The PIN and sign-out lambdas also receive the activity that was resolved from the
 * composition's context.
 */
package org.valnoria.fir.ux.settings.account

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.ui.util.requireActivity
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun AccountScreen(
    navigator: DefaultNavigator,
    model: AccountViewModel,
) {
    val state = model.uiState

    AccountContent(
        state = state,
        onBack = { navigator.pop(null) },
    )

    // The navigation and dialog handlers run beside the content in the same composition, so the
    // content never opens a dialog or navigates through its own parameters.
    HandleNavigation3(model, navigator)
    HandleDialogUiState(state.dialogUiStateFlow)
}

@Composable
fun AccountContent(
    state: AccountUiState,
    onBack: () -> Unit = {},
) {
    // The activity is resolved once here and passed down, because the PIN and sign-out callbacks
    // take a ComponentActivity rather than a context.
    val activity = LocalContext.current.requireActivity()
    // Each flow is collected only while the lifecycle is at least started, and reads start from
    // the StateFlow's current value.
    val biometricEnabled by state.biometricEnabledFlow.collectAsStateWithLifecycle()
    val showBiometricOption by state.showBiometricOptionFlow.collectAsStateWithLifecycle()

    AppScaffold(
        title = stringResource(R.string.pref_category_account),
        onBack = onBack,
    ) {
        AccountContentBody(
            lazyListModifier = Modifier.fillMaxSize(),
            contentPadding = it,
            state = state,
            activity = activity,
            showBiometricOption = showBiometricOption,
            biometricEnabled = biometricEnabled,
        )
    }
}

@Composable
fun AccountContentBody(
    lazyListModifier: Modifier,
    contentPadding: PaddingValues,
    state: AccountUiState,
    activity: ComponentActivity,
    showBiometricOption: Boolean,
    biometricEnabled: Boolean,
) {
    val preferredTimeZone by state.preferredTimeZoneFlow.collectAsStateWithLifecycle()
    LazyColumn(modifier = lazyListModifier, contentPadding = contentPadding) {
        // The time zone, which is null while the flow holds none, goes in as the row's second
        // argument.
        item { Setting.Clickable(stringResource(R.string.pref_preferred_timezone), preferredTimeZone, state.onPreferredTimeZoneClicked) }
        item { Setting.Clickable(stringResource(R.string.pref_change_pin)) { state.onChangePinClicked(activity) } }
        // The biometric row is added only when the flag is true, and the switch reports the new
        // checked value to onBiometricClicked.
        if (showBiometricOption) {
            item { Setting.Switch(stringResource(R.string.pref_allow_biometric), checked = biometricEnabled, onCheckedChange = state.onBiometricClicked) }
        }
        item { Setting.Clickable(stringResource(R.string.account_sign_out)) { state.onSignOutClicked(activity) } }
    }
}
