/*
 * Turns a text field's preview key events into a call to formKeyEventHandler, passing it the focus
 * manager and a completion action. That action hides the software keyboard and then submits the
 * field's text, which is read from textDelegate when the action runs, so the latest typed value is
 * the one sent.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState
import kotlin.collections.formKeyEventHandler

internal class SigninMfaTotpContentKeyHandler(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController,
    private val onNextClick: (String) -> Unit,
    private val textDelegate: MutableState<String>,
    @JvmField val `$traceEventStart`: Int,
) : Function1<KeyEvent, Boolean> {
  override fun invoke(keyEvent: KeyEvent): Boolean =
      formKeyEventHandler(keyEvent, focusManager, {
        keyboardController.hide()
        onNextClick(textDelegate.value)
      })
}
