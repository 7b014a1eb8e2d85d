package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Search request in which coordinates are required and milesAway and maxCount may be left out.
 * Both optional fields start null, so a request built here carries only coordinates.
 */
@Serializable
class DtoNearbySearch private constructor(
    val coordinates: DtoCoordinates,
    val milesAway: Float? = null,
    val maxCount: Int? = null,
) {
    constructor(coordinates: DtoCoordinates) : this(coordinates, null, null)
}
