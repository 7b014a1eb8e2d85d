/*
 * Navigation key for the settings screen, serializable so a saved back stack can hold it.
 */
package org.valnoria.fir.ux.settings

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object SettingsRoute : NavKey
