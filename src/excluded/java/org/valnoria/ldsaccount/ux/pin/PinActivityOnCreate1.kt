/*
 * Shows or builds one piece of screen content chosen by an integer case number, casting the single
 * target object to the type that case expects. Case 0 draws the PIN screen from a PinActivity's
 * properties and method references. Cases 1, 6, 7 and 8 show one text field of a menu item, terms,
 * privacy or attachment object. Case 4 returns a built biometric prompt description rather than
 * drawing anything, and case 5 draws a back icon button. A target of the wrong type for its case
 * fails with ClassCastException at the cast.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogItem
import org.valnoria.ldsaccount.ux.okta.BaseSignInActivity
import org.valnoria.ldsaccount.ux.okta.MainSignInScreen
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ui.compose.`ComposableSingletons$AboutTopAppBarKt`
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowMenuItem

/**
 * Composable content chosen by [classId]; [target] supplies the data the chosen case works on.
 */
class PinActivityOnCreate1(
    private val classId: Int,
    private val target: Any,
) {

    @Composable
    public operator fun invoke(): Any {
        // Only 0 to 8 are matched by number; any other value, such as 9 or -1, falls through to
        // the overflow-menu-item branch.
        return when (classId) {
            0 -> {
                val activity = target as PinActivity
                // The activity's open properties are read here at each composition, and its
                // methods are passed as bound references so the screen calls back into that
                // activity instance.
                PinScreen(
                    initialPinMode = activity.pinMode,
                    biometrics = activity.biometrics,
                    bottomButtonText = activity.bottomButtonText,
                    onBottomButtonClick = activity::onBottomButtonClick,
                    onSuccess = activity::onSuccess,
                    onBack = activity::onBack,
                    profileBlock = activity.profileBlock,
                )
            }
            1 -> {
                val item = target as AccountMenuOptionsDialogItem
                Text(text = item.text())
            }
            2 -> {
                val text = target as @Composable () -> String
                // The string the lambda produces is discarded, so this branch yields Unit like the
                // text-showing cases.
                text()
                Unit
            }
            3 -> {
                val activity = target as BaseSignInActivity
                MainSignInScreen(activity.viewModel, activity.customTopContent)
            }
            4 -> {
                val promptInfo = target as Biometrics.PromptInfo
                // stringResource resolves the label from the current composition's resources,
                // which is why this case must run inside composition.
                val negativeButtonText = stringResource(R.string.lds_account_use_pin)
                // With BIOMETRIC_WEAK and no device-credential authenticator allowed, the builder
                // requires negative button text and build throws IllegalArgumentException without
                // it.
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(promptInfo.title)
                    .setSubtitle(promptInfo.subtitle)
                    .setDescription(promptInfo.description)
                    .setNegativeButtonText(negativeButtonText)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                    .build()
            }
            5 -> {
                val onBackClick = target as () -> Unit
                // Keyed on onBackClick, the wrapper lambda is kept across recompositions while the
                // same callback is passed, so IconButton receives a stable onClick; a different
                // callback creates a new wrapper.
                val func = remember(onBackClick) {
                    { onBackClick() }
                }
                IconButton(
                    onClick = func,
                    content = `ComposableSingletons$AboutTopAppBarKt`.lambda_1,
                )
            }
            6 -> {
                val text = target as Terms
                Text(text = text.updated)
            }
            7 -> {
                val text = target as Privacy
                Text(text = text.updated)
            }
            8 -> {
                val text = target as AttachmentItem
                Text(text = text.name)
            }
            else -> {
                val item = target as OverflowMenuItem
                val trailingIcon = item.trailingIcon
                // A null trailing icon draws nothing; a present one is decorative, with a null
                // content description, so accessibility services skip it.
                if (trailingIcon != null) {
                    Icon(imageVector = trailingIcon, contentDescription = null)
                }
                // Unit gives this branch the same value whether or not the icon was drawn.
                Unit
            }
        }
    }
}
