/*
 * Serializable search location that serves as a FacilitySearchElement; only address and
 * coordinates are public, and the remaining fields exist for serialization.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement

@Serializable
class DtoSearchLocation(
    val address: String,
    val coordinates: DtoCoordinate? = null,
    private val area: DtoArea,
    private val matchSources: String = "",
    private val matchTypes: String = "",
    private val matchTypesAccuracy: String = "",
) : FacilitySearchElement {

    /**
     * Builds a location from an area alone, with a fixed address, no coordinates and empty match
     * strings.
     */
    constructor(area: DtoArea) : this(
        address = "Draper, Salt Lake County, Utah, Unitied States",
        area = area
    )

}
