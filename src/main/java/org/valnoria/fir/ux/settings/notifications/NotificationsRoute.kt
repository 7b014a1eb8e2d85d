/*
 * Navigation key for the notification settings screen, serializable for back stacks.
 */
package org.valnoria.fir.ux.settings.notifications

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object NotificationsRoute : NavKey
