package org.valnoria.fir.ux.issues.create.contacts

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Navigation key carrying no data; callers use the single INSTANCE.
 */
@Serializable
data object ContactsRoute : NavKey
