/*
 * Holds one facility's data decoded by kotlinx.serialization, with nested units, spaces and
 * coordinates.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing from the input decodes to null, or to false for
 * isInWelfarePilot, rather than failing.
 */
@Serializable
data class DtoFacility (
    val structureNumber: String? = null,
    val serviceProviderId: Long? = null,
    val address: String? = null,
    val name: String? = null,
    val units: List<DtoFacilityUnit>? = null,
    val couldBeThereNow: Boolean? = null,
    val coordinates: DtoCoordinate? = null,
    val restrictIssueCreation: Boolean? = null,
    val customerId: Long? = null,
    val dtaAreaUnitNumber: Long? = null,
    val localIdNumber: Long? = null,
    val localName: String? = null,
    val fmGroupOfficePhoneNumber: String? = null,
    val fmGroupOfficeFaxNumber: String? = null,
    val fmGroupOfficeMobilePhoneNumber: String? = null,
    val fmGroupOfficeEmailAddress: String? = null,
    val emergencyPhoneNumber: String? = null,
    val spaces: List<DtoSpaceItem>? = null,
    val isInWelfarePilot: Boolean = false
) {
    /**
     * Has no backing field, so it is not serialized and is rebuilt on each read; for example,
     * "North" and 12 give "North - 12", and a null part prints as "null".
     */
    val facilityLocalInfo
        get() = "$localName - $localIdNumber"
}
