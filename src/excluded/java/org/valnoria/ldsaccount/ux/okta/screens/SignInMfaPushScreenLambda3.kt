/*
 * Wraps three sign-in screen composables in one function object, so calling it with a composer
 * re-runs the screen chosen by `$idx` using the stored navigation controller and view model.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import org.valnoria.ldsaccount.ux.okta.SignInViewModel

// Recomposes the sign-in screen selected by `$idx`
class SignInMfaPushScreenLambda3(
    val `$navController`: NavController,
    val `$viewModel`: SignInViewModel,
    changed: Int,
    val `$idx`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Index 0 picks the push screen, 1 the options screen, and any other value, negative ones
        // included, the password screen.
        return when (`$idx`) {
            0 -> SignInMfaPushScreen(`$navController`, `$viewModel`, composer, updateChangedFlags(73))
            1 -> SignInMfaOptionsScreen(`$navController`, `$viewModel`, composer, updateChangedFlags(73))
            else -> SignInPasswordScreen(`$navController`, `$viewModel`, composer, updateChangedFlags(73))
        }
    }
}
