/*
 * Serializable navigation key for the contact-us screen; uuid defaults to null when omitted.
 */
package org.valnoria.fir.ux.contactus

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class ContactUsRoute(
    val structureNumber: String,
    val uuid: String? = null,
) : NavKey
