package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Four coordinates and a flag, with element indices 0 to 4 in the order swLatitude, swLongitude,
 * neLatitude, neLongitude, isSinglePoint. The four coordinates are required; isSinglePoint is
 * optional and false when absent. Only decoding can produce true.
 */
@Serializable
class DtoClusterArea private constructor(
    val swLatitude: Double,
    val swLongitude: Double,
    val neLatitude: Double,
    val neLongitude: Double,
    val isSinglePoint: Boolean = false,
) {
    constructor(swLatitude: Double, swLongitude: Double, neLatitude: Double, neLongitude: Double) :
        this(swLatitude, swLongitude, neLatitude, neLongitude, false)
}
