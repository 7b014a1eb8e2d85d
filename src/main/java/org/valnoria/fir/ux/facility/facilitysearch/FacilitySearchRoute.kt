package org.valnoria.fir.ux.facility.facilitysearch

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Navigation key with no arguments; callers share the single INSTANCE for this destination.
 */
@Serializable
data object FacilitySearchRoute : NavKey
