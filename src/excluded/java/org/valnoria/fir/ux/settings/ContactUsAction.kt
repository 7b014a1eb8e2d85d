/*
 * Handles the contact-us click in settings by reading the stored structure number once, then
 * either shows a message dialog or navigates to the contact-us route.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.first
import org.valnoria.fir.ux.contactus.ContactUsRoute
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

internal suspend fun SettingsViewModel.onContactUsClickedAction() {
    val stake = prefs.userStructureNumberFlow.first()
    // An empty or whitespace-only number leads to the dialog, whose dismiss and confirm both just
    // close it.
    if (stake.isBlank()) {
        dialogUiStateFlow.showMessageDialog(
            onDismiss = dismissDialogCallback(),
            onConfirm = dismissDialogCallback(),
            onConfirmWebLink = bindUxurl(),
        )
    } else {
        navigate(ContactUsRoute(stakeNumber = prefs.userStructureNumberFlow.first()))
    }
}
