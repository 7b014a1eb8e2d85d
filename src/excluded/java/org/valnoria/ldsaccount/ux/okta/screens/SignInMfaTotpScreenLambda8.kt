/*
 * Wraps the arguments for one of two sign-in content composables in a function object that takes a
 * Composer and a change mask, so the call can be run later. The `$traceEventStart` value picks the
 * target: 0 runs SigninMfaTotpContent, and any other value runs SigninUsernameContent. The two
 * Any? fields hold different types for each target and are cast only at call time, so a selector
 * paired with the wrong argument types throws ClassCastException.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

internal class SignInMfaTotpScreenLambda8(
    private val legalTextFlow: ReadonlyStateFlow<String>,
    private val onBack: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val onForgot: () -> Unit,
    private val onHelp: () -> Unit,
    private val inProgressFlow: StateFlow<Boolean>,
    // Supporting-text flow for the MFA content, error text for the username content.
    private val twoStepSupportingTextFlow: Any?,
    // Factor type for the MFA content, extra composable for the username content.
    private val factorType: Any?,
    private val `$changed`: Int,
    @JvmField val `$traceEventStart`: Int,
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    when (`$traceEventStart`) {
      // Both branches set bit 1 of the stored change mask before passing it through
      // updateChangedFlags.
      0 -> SigninMfaTotpContent(legalTextFlow, onBack, onSubmit, onForgot, onHelp, inProgressFlow,
          twoStepSupportingTextFlow as StateFlow<String>, factorType as OktaAuthNFactorType, composer,
          updateChangedFlags(`$changed` or 1))
      else -> SigninUsernameContent(legalTextFlow, onBack, onSubmit, onForgot, onHelp, inProgressFlow,
          twoStepSupportingTextFlow as String?, factorType as Function2<Composer, Int, Unit>?, composer,
          updateChangedFlags(`$changed` or 1))
    }
  }
}
