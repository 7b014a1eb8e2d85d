/*
 * Defers a composable call behind a Function2 of Composer and Int, holding its arguments in six
 * untyped slots. The two public constructors each fill those slots in their own order and fix
 * classId. invoke switches on classId and casts every slot back to the type that constructor
 * stored there. Because of this, the slot order in each constructor and the casts in invoke must
 * change together.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared lambda: classId 0 renders the password content, any other classId renders the account message dialog.
 */
class SigninPasswordScreenLambda private constructor(
    private val classId: Int,
    private val legalTextOrOnBack: Any?,
    private val onBackClickOrDismiss: Any?,
    private val onShowForgetOrTextLayout: Any?,
    private val onForgotPasswordOrImageLayout: Any?,
    private val onPrimaryOrLinkClick: Any?,
    private val inProgressOrConfirm: Any?
) : Function2<Composer, Int, Unit> {
    constructor(
        legalTextFlow: StateFlow<List<String>>,
        onBackClick: () -> Unit,
        onShowForgetClick: (Function0<Unit>, Function0<Unit>) -> Unit,
        onForgotPasswordClick: () -> Unit,
        onPrimaryClick: () -> Unit,
        inProgressFlow: StateFlow<Boolean>,
        changed: Int
    ) : this(0, legalTextFlow, onBackClick, onShowForgetClick, onForgotPasswordClick, onPrimaryClick, inProgressFlow) {
    }

    /**
     * confirmButtonOnClick goes into the last slot and dismissButtonOnClick into the second, the
     * reverse of their parameter order; invoke reads them back from those same positions.
     */
    constructor(
        onBack: () -> Unit,
        confirmButtonOnClick: (Composer, Int) -> Unit,
        dismissButtonOnClick: (Composer, Int) -> Unit,
        onTextLayout: (Composer, Int) -> Unit,
        onImageLayout: () -> Unit,
        onLinkClick: (Composer, Int) -> Unit,
        linkUriPrefix: Function<Unit>,
        changed: Int
    ) : this(1, onBack, dismissButtonOnClick, onTextLayout, onImageLayout, onLinkClick, confirmButtonOnClick) {
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (classId) {
            0 -> {
                // A fixed flags value, not one taken from the caller, is what reaches
                // updateChangedFlags here.
                SignInPasswordContent(
                    legalTextFlow = legalTextOrOnBack as StateFlow<List<String>>,
                    onBackClick = onBackClickOrDismiss as () -> Unit,
                    onShowForgetClick = onShowForgetOrTextLayout as (Function0<Unit>, Function0<Unit>) -> Unit,
                    onForgotPasswordClick = onForgotPasswordOrImageLayout as () -> Unit,
                    onPrimaryClick = onPrimaryOrLinkClick as () -> Unit,
                    inProgressFlow = inProgressOrConfirm as StateFlow<Boolean>,
                    composer = p1,
                    changed = updateChangedFlags(262153),
                )
                return
            }

            else -> {
                // A slot holding a different function type than its cast names fails at the cast
                // or at the first call, so this mapping must mirror the second constructor slot by
                // slot.
                AccountMessageDialog(
                    onBack = legalTextOrOnBack as () -> Unit,
                    confirmButtonOnClick = inProgressOrConfirm as (Composer, Int) -> Unit,
                    dismissButtonOnClick = onBackClickOrDismiss as (Composer, Int) -> Unit,
                    onTextLayout = onShowForgetOrTextLayout as (Composer, Int) -> Unit,
                    onImageLayout = onForgotPasswordOrImageLayout as () -> Unit,
                    onLinkClick = onPrimaryOrLinkClick as (Composer, Int) -> Unit,
                    linkUriPrefix = null,
                    composer = p1,
                    changed = updateChangedFlags(1),
                )
                return
            }
        }
    }
}
