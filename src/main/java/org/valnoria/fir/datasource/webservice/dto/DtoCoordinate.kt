/*
 * A serializable latitude and longitude pair; both values are required, and equality compares the
 * two values.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoCoordinate(
    val latitude: Double,
    val longitude: Double,
)
