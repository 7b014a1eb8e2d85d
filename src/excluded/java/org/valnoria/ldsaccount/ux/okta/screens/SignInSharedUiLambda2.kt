/*
 * Wraps a SigninBottomButtons call as a function that takes a Composer, keeping every argument
 * from construction so each invoke replays the same call; the first changed value gets its lowest
 * bit set before updateChangedFlags, while changed2 is passed on as stored.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow

class SignInSharedUiLambda2(
    private val legalTextFlow: StateFlow<List<String>>,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val enabled: Boolean,
    private val changed: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SigninBottomButtons(
            legalTextFlow = legalTextFlow,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onTertiaryClick = onTertiaryClick,
            enabled = enabled,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            changed2 = changed2,
        )
    }
}
