/*
 * Navigation key for the about screen, serializable for the saved back stack.
 */
package org.valnoria.fir.ux.settings.about

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object AboutRoute : NavKey
