package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Bounding box given by its southwest and northeast corners. All four coordinates are optional on
 * the wire; a missing one reads as 0.0, and the no-argument form gives the all-zero box.
 */
@Serializable
class DtoArea(
    val swLatitude: Double = 0.0,
    val swLongitude: Double = 0.0,
    val neLatitude: Double = 0.0,
    val neLongitude: Double = 0.0,
)
