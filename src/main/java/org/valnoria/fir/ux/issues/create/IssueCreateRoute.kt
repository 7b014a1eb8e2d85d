package org.valnoria.fir.ux.issues.create

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Navigation key with no arguments, shared through INSTANCE.
 */
@Serializable
data object IssueCreateRoute : NavKey
