/*
 * Navigation key for the welcome screen, serializable for the saved back stack.
 */
package org.valnoria.fir.ux.welcome

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object WelcomeRoute : NavKey
