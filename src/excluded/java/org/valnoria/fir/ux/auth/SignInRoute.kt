/*
 * Serializable navigation route that carries an optional user name, which is null when none is
 * given.
 */
package org.valnoria.fir.ux.auth

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class SignInRoute(
    val userName: String? = null
) : NavigationRoute
