/*
 * A facility as received, with every field nullable. makeSafe returns a DtoFacility only when the
 * number, provider id, address and name are all present; otherwise it returns null.
 */
package org.valnoria.fir.datasource.webservice.dto

class DtoUnsafeFacility(
    val structureNumber: String?,
    val serviceProviderId: Long?,
    val address: String?,
    val name: String?,
    val units: List<DtoFacilityUnit>?,
    val couldBeThereNow: Boolean?,
    val coordinates: DtoCoordinate?,
    val restrictIssueCreation: Boolean = true
) {
    fun makeSafe(): DtoFacility? {
        // The local copies let the null checks below smart-cast these values to non-null types.
        val structureNumber = structureNumber
        val serviceProviderId = serviceProviderId
        val address = address
        val name = name
        // Units, couldBeThereNow and coordinates may still be null and are passed through
        // unchecked.
        return when {
            structureNumber == null -> null
            serviceProviderId == null -> null
            address == null -> null
            name == null -> null
            else -> DtoFacility(
                structureNumber,
                serviceProviderId,
                address,
                name,
                units,
                couldBeThereNow,
                coordinates,
                restrictIssueCreation
            )
        }
    }
}
