/*
 * Navigation key for the work manager monitor screen, serializable for back stacks.
 */
package org.valnoria.fir.ux.settings.monitor

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object WorkManagerMonitorRoute : NavKey
