package org.valnoria.fir.ux.access

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Navigation key with one shared instance, so every navigation to this screen uses the same
 * object.
 */
@Serializable
data object AccessDeniedRoute : NavKey
