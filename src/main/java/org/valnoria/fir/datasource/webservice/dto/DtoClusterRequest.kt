/*
 * Serializable pair of a DtoClusterArea and a required integer zoom.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoClusterRequest(
    val area: DtoClusterArea,
    val zoom: Int,
)
