/*
 * Serializable pair of optional notification groups; an absent group decodes as null.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoNotificationSettings(
    val deliveryPreferences: DtoNotificationGroup? = null,
    val events: DtoNotificationGroup? = null
)
