/*
 * Search results as received. makeSafe keeps the locations and drops each facility that lacks a
 * required field.
 */
package org.valnoria.fir.datasource.webservice.dto

class DtoUnsafeFacilitySearch(
    val structures: List<DtoUnsafeFacility>,
    val locations: List<DtoSearchLocation>
) {
    fun makeSafe() =
        DtoFacilitySearch(
            structures = structures.mapNotNull {
                it.makeSafe()
            },
            locations = locations
        )
}
