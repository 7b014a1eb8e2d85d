/*
 * Builds the outlined text field for one of three sign-in inputs (MFA code, username or password)
 * as a function object that takes an autofill node, a Composer and a change mask. The two
 * constructors fill the same fields in different layouts: the first stores its arguments as given,
 * and the second fixes the selector at 1 and stores the error text and the callback in swapped
 * slots. At composition the content lambda reads the selector, casts the shared Any? slots to the
 * types that field needs, and connects the shared text, progress and focus state to the field.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.text.isBlank

internal class SigninMfaTotpContentFields : Function3<AutofillNode, Composer, Int, Unit> {
  private val keyboardController: SoftwareKeyboardController

  // Next-click callback, or the error text for the username field.
  private val onNextClick: Any?
  private val textDelegate: MutableState<String>
  /**
   * Attached to the field through focusRequester, so code holding the same requester can move
   * focus into this field.
   */
  private val focusRequester: FocusRequester
  /**
   * Read on every composition, and true disables whichever field is shown.
   */
  private val inProgressDelegate: MutableState<Boolean>

  // Supporting text for the MFA field, next-click callback for the username field,
  // password visibility for the password field.
  private val twoStepSupportingTextDelegate: Any?
  private val autofill: Autofill
  private val focusManager: FocusManager
  /**
   * Selects the field: 0 is the MFA code, 1 is the username, and any other value is the password.
   */
  @JvmField val `$traceEventStart`: Int

  /**
   * Argument layout for selectors other than 1. The callback goes into onNextClick, and the state
   * object goes into twoStepSupportingTextDelegate, holding a String for the MFA field or a
   * Boolean for the password field. Case 1 expects the swapped layout of the other constructor, so
   * passing 1 here makes its String? cast of the callback throw.
   */
  constructor(
    keyboardController: SoftwareKeyboardController,
    onNextClick: (String) -> Unit,
    textDelegate: MutableState<String>,
    focusRequester: FocusRequester,
    inProgressDelegate: MutableState<Boolean>,
    twoStepSupportingTextDelegate: MutableState<*>,
    autofill: Autofill,
    focusManager: FocusManager,
    `$traceEventStart`: Int,
  ) {
    this.`$traceEventStart` = `$traceEventStart`
    this.keyboardController = keyboardController
    this.onNextClick = onNextClick
    this.textDelegate = textDelegate
    this.focusRequester = focusRequester
    this.inProgressDelegate = inProgressDelegate
    this.twoStepSupportingTextDelegate = twoStepSupportingTextDelegate
    this.autofill = autofill
    this.focusManager = focusManager
  }

  constructor(
    errorText: String?,
    keyboardController: SoftwareKeyboardController,
    onNextClick: (String) -> Unit,
    textDelegate: MutableState<String>,
    focusRequester: FocusRequester,
    inProgressDelegate: MutableState<Boolean>,
    autofill: Autofill,
    focusManager: FocusManager,
  ) {
    // This constructor always sets selector 1, so its argument layout always matches the casts in
    // case 1.
    this.`$traceEventStart` = 1
    // The error text and the callback are stored crosswise, in the slots that case 1 casts them
    // from.
    this.onNextClick = errorText
    this.keyboardController = keyboardController
    this.twoStepSupportingTextDelegate = onNextClick
    this.textDelegate = textDelegate
    this.focusRequester = focusRequester
    this.inProgressDelegate = inProgressDelegate
    this.autofill = autofill
    this.focusManager = focusManager
  }

  // 0: MFA code field, 1: username field, otherwise: password field.
  @Suppress("UNCHECKED_CAST")
  private val content: @Composable (AutofillNode) -> Unit = { autofillNode ->
    when (`$traceEventStart`) {
      0 -> {
        val supportingTextDelegate = twoStepSupportingTextDelegate as MutableState<String>
        val onNext = onNextClick as (String) -> Unit
        // The field is enabled unless a request is in progress. Autofill is requested on every
        // focus change, whether focus is gained or lost. With the number keyboard, Next hides the
        // keyboard and then submits the current text, while Done only hides the keyboard.
        OutlinedTextField(
            value = textDelegate.value,
            onValueChange = { textDelegate.value = it },
            modifier = Modifier.fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { autofill.requestAutofillForNode(autofillNode) }
                .onPreviewKeyEvent(SigninMfaTotpContentKeyHandler(focusManager, keyboardController, onNext, textDelegate, `$traceEventStart`))
                .testTag("MfaCodeField"),
            enabled = !inProgressDelegate.value,
            label = `ComposableSingletons$SignInMfaTotpScreenKt`.lambda_1,
            supportingText = if (!isBlank(supportingTextDelegate.value)) {
              { Text(supportingTextDelegate.value) }
            } else {
              // A blank value such as three spaces gives null here, so no supporting text is drawn
              // under the field.
              null
            },
            keyboardOptions = KeyboardOptions(
              keyboardType = KeyboardType.Number,
              imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController.hide() },
                onNext = {
                  keyboardController.hide()
                  onNext(textDelegate.value)
                },
            ),
        )
      }
      1 -> {
        val errorText = onNextClick as String?
        val onNext = twoStepSupportingTextDelegate as (String) -> Unit
        // The field is disabled while a request is in progress or whenever errorText is non-null.
        // The check is only against null, so an empty error string still disables it.
        OutlinedTextField(
            value = textDelegate.value,
            onValueChange = { textDelegate.value = it },
            modifier = Modifier.fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { autofill.requestAutofillForNode(autofillNode) }
                .onPreviewKeyEvent(SigninMfaTotpContentKeyHandler(focusManager, keyboardController, onNext, textDelegate, `$traceEventStart`))
                .testTag("UsernameField"),
            enabled = !inProgressDelegate.value && errorText == null,
            label = `ComposableSingletons$SignInUsernameScreenKt`.lambda_1,
            keyboardOptions = KeyboardOptions(
              imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController.hide() },
                onNext = {
                  keyboardController.hide()
                  onNext(textDelegate.value)
                },
            ),
        )
      }
      else -> {
        // Holds whether the password is shown. The trailing button flips it, and both the icon and
        // the masking read it, so one tap updates both.
        val passwordVisibleDelegate = twoStepSupportingTextDelegate as MutableState<Boolean>
        val onNext = onNextClick as (String) -> Unit
        OutlinedTextField(
            value = textDelegate.value,
            onValueChange = { textDelegate.value = it },
            modifier = Modifier.fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { autofill.requestAutofillForNode(autofillNode) }
                .onPreviewKeyEvent(SigninMfaTotpContentKeyHandler(focusManager, keyboardController, onNext, textDelegate, `$traceEventStart`))
                .testTag("PasswordField"),
            enabled = !inProgressDelegate.value,
            label = `ComposableSingletons$SigninPasswordScreenKt`.lambda_1,
            trailingIcon = {
              IconButton(onClick = { passwordVisibleDelegate.value = !passwordVisibleDelegate.value }) {
                // While the password is visible the button shows VisibilityOff, and otherwise it
                // shows Visibility.
                Icon(
                    if (passwordVisibleDelegate.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = null,
                )
              }
            },
            visualTransformation = if (passwordVisibleDelegate.value) {
              VisualTransformation.None
            } else {
              // Every character is masked unless visibility is on. Autocorrect is turned off for
              // this field, so the keyboard does not suggest changes to the password.
              PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(
              autoCorrectEnabled = false,
              keyboardType = KeyboardType.Password,
              imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController.hide() },
                onNext = {
                  keyboardController.hide()
                  onNext(textDelegate.value)
                },
            ),
        )
      }
    }
  }

  // Runs the composable body with the composer handed in by the caller.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    autofillNode: AutofillNode,
    composer: Composer,
    changed: Int,
  ) {
    (content as (AutofillNode, Composer, Int) -> Unit)(autofillNode, composer, changed)
  }
}
