/*
 * Hosts the sign-in flow as a Compose navigation graph. MainSignInScreen creates one
 * NavHostController, applies the app theme according to the system dark setting, and passes the
 * controller to SignInNavGraph. SignInNavGraph logs destination changes and maps five typed route
 * classes to their screens, starting at the username screen. Every screen gets the same viewModel,
 * so state shared between steps lives there. Each screen also gets the controller so it can move
 * on to the next route.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute

import kotlin.reflect.typeOf

import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameScreen
import org.valnoria.mobile.navigation.NavUriLogger

/**
 * Non-nullable nav type, registered below for the OktaAuthNFactorType field of the TOTP route.
 */
val OktaAuthNFactorTypeNavType = OktaAuthNFactorNavType(isNullable = false)
/**
 * Nullable variant for the provider type, which accepts null as an argument value.
 */
val OktaAuthNFactorProviderTypeNullableNavType = OktaAuthNFactorProviderNavType(isNullable = true)

@Composable
fun MainSignInScreen(
    viewModel: SignInViewModel,
    topContent: @Composable () -> Unit
) {
    // Remembered, so recompositions keep the same controller and back stack.
    val navController = rememberNavController()

    AccountTheme(darkTheme = isSystemInDarkTheme()) {
        SignInNavGraph(
            navController = navController,
            viewModel = viewModel,
            topContent = topContent
        )
    }
}

@Composable
fun SignInNavGraph(
    navController: NavHostController,
    viewModel: SignInViewModel,
    topContent: @Composable () -> Unit
) {
    // Keyed on the controller, so if the controller changes, the old listener is removed before a
    // new one is added. Leaving the composition also removes the listener, so listeners do not
    // pile up.
    DisposableEffect(navController) {
        val listener = NavUriLogger()
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    NavHost(
        navController = navController,
        startDestination = SignInUsernameRoute
    ) {
        composable<SignInUsernameRoute> {
            SignInUsernameScreen(
                navController = navController,
                viewModel = viewModel,
                topContent = topContent
            )
        }

        composable<SignInPasswordRoute> {
            SignInPasswordScreen(
                navController = navController,
                viewModel = viewModel
            )
        }

        // The TOTP route has an OktaAuthNFactorType field that the navigation library cannot
        // encode on its own, so its NavType is mapped here. toRoute then uses it to rebuild the
        // route from the entry's arguments.
        composable<SignInMfaTotpRoute>(
            typeMap = mapOf(typeOf<OktaAuthNFactorType>() to OktaAuthNFactorTypeNavType)
        ) { backStackEntry ->
            val route: SignInMfaTotpRoute = backStackEntry.toRoute()
            SignInMfaTotpScreen(
                navController = navController,
                viewModel = viewModel,
                type = route.type,
            )
        }

        composable<SignInMfaPushRoute> {
            SignInMfaPushScreen(
                navController = navController,
                viewModel = viewModel
            )
        }

        composable<SignInMfaOptionsRoute> {
            SignInMfaOptionsScreen(
                navController = navController,
                viewModel = viewModel
            )
        }
    }
}
