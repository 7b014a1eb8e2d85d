/*
 * Serializable minimum requirements; missing fields default to 0, 0 and required.
 */
package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

@Serializable
internal data class MinimumSoftwareRequirementsDto(
    val minSdk: Int = 0,
    val minVersionCode: Int = 0,
    val updateRequired: Boolean = true,
)
