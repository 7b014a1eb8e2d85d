/*
 * Coordinate, count and area of a cluster. All three properties are required.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoCluster(
    val coordinates: DtoCoordinate,
    val count: Int,
    val area: DtoArea,
)
