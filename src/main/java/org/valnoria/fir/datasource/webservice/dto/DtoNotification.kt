/*
 * One serializable notification toggle: optional key and label, with value defaulting to false.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoNotification(
    val key: String? = null,
    val label: String? = null,
    val value: Boolean = false
)
