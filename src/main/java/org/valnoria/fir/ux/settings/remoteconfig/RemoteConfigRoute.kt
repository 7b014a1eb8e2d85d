/*
 * Navigation key for the remote config values screen, serializable for back stacks.
 */
package org.valnoria.fir.ux.settings.remoteconfig

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object RemoteConfigRoute : NavKey
