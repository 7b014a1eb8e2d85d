/*
 * Replays a SignInTopHeader call, passing the stored compact flag as dynamicColor and the stored
 * changed value with its lowest bit set.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SignInSharedUiLambda3(
    private val changed: Int,
    private val compact: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SignInTopHeader(
            dynamicColor = compact,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
