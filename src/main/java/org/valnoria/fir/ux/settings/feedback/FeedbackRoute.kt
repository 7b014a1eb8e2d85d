/*
 * Navigation key for the feedback screen, serializable for the saved back stack.
 */
package org.valnoria.fir.ux.settings.feedback

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object FeedbackRoute : NavKey
