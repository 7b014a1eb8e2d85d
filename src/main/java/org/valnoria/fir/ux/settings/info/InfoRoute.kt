/*
 * Navigation key for the app info screen, serializable for saved back stacks.
 */
package org.valnoria.fir.ux.settings.info

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object InfoRoute : NavKey
