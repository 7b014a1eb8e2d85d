/*
 * Navigation key for the end-of-life screen, serializable for the saved back stack.
 */
package org.valnoria.fir.ux.startup

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object EndOfLifeRoute : NavKey
