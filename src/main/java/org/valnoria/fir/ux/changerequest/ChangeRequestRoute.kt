/*
 * Serializable navigation key holding one uuid string for the change-request destination.
 */
package org.valnoria.fir.ux.changerequest

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class ChangeRequestRoute(
    val uuid: String,
) : NavKey
