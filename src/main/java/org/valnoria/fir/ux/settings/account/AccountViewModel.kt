/*
 * Backs the account settings screen with one AccountUiState whose flows the UI reads and whose
 * callbacks it calls. The time zone and the biometric-for-PIN switch come from app preferences,
 * turned into StateFlows in viewModelScope. Biometric availability is checked once, at
 * construction. Clicks navigate through the delegated navigation, write the biometric preference,
 * or put a sign-out confirmation into the dialog flow. Confirming it logs out and then opens the
 * welcome route.
 */
package org.valnoria.fir.ux.settings.account

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.biometric.BiometricManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.fir.R
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.pin.PinRoute
import org.valnoria.fir.ux.welcome.WelcomeRoute
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valdaza.mobile.commons.flow.stateInDefault

/**
 * navigate comes from the ViewModelNavigation3Impl delegate.
 */
class AccountViewModel(
    application: Application,
    private val appPrefs: AppPreferenceDataSource,
    private val dataStateManager: DataStateManager,
    util: LdsDeviceUtil,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    // A result of 0 means biometric authentication can be used on this device
    private val showBiometricOptionFlow = MutableStateFlow(
        BiometricManager.from(application).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    )
    /**
     * Null means no dialog is shown. onSignOutClicked sets it, and dismissDialog clears it.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)

    /**
     * Built once per view model. Until the preferences emit, the time zone reads null and
     * biometric-enabled reads true. The PIN-change callback ignores its argument.
     */
    val uiState =
        AccountUiState(
            preferredTimeZoneFlow = appPrefs.selectedTimeZoneFlow.stateInDefault(viewModelScope, null),
            dialogUiStateFlow = dialogUiStateFlow,
            showBiometricOptionFlow = showBiometricOptionFlow,
            biometricEnabledFlow = appPrefs.allowBiometricForPinFlow.stateInDefault(viewModelScope, true),
            onPreferredTimeZoneClicked = { navigate(PreferredTimeZoneRoute) },
            onChangePinClicked = { _ -> navigate(PinRoute(PinMode.CHANGE)) },
            onSignOutClicked = ::onSignOutClicked,
            onBiometricClicked = ::onBiometricClicked,
        )

    /**
     * Each click adds one more observer to that activity's lifecycle.
     */
    private fun onSignOutClicked(activity: ComponentActivity) {
        // The dialog holds the activity, so it goes when that activity is destroyed (a rotation
        // too), and no confirmation hands a destroyed activity to logout.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialogUiStateFlow.dismissDialog()
        })
        // Titles and button texts are composable lambdas, so strings resolve at display time in
        // the current locale.
        dialogUiStateFlow.value =
            MessageDialogUiState(
                title = { stringResource(R.string.logout_title) },
                text = { stringResource(R.string.logout_body) },
                dismissButtonText = { stringResource(android.R.string.cancel) },
                confirmButtonText = { stringResource(R.string.confirm_logout) },
                onConfirm = {
                    viewModelScope.launch {
                        // Logout is awaited first, so navigation happens only after it returns. If
                        // it throws, the welcome route is never opened.
                        dataStateManager.logout(activity)
                        navigate(WelcomeRoute)
                    }
                },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
            )
    }

    /**
     * Returns the launched Job. The switch updates only when allowBiometricForPinFlow emits the
     * stored value.
     */
    private fun onBiometricClicked(checked: Boolean) = viewModelScope.launch {
        appPrefs.setAllowBiometricForPin(checked)
    }
}
