/*
 * Navigation key for the preferred time zone screen, serializable for back stacks.
 */
package org.valnoria.fir.ux.settings.account

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object PreferredTimeZoneRoute : NavKey
