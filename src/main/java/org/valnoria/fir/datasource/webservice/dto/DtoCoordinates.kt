package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/** The point a nearby search is made around. */
@Serializable
data class DtoCoordinates(
    val latitude: Double,
    val longitude: Double,
)
