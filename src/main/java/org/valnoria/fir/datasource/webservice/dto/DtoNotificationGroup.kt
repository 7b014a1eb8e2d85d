/*
 * Serializable group of notification toggles under an optional label; values defaults to empty.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoNotificationGroup(
    val label: String? = null,
    val values: List<DtoNotification> = listOf()
)
