/*
 * Describes one facility for search and display: identity numbers, contact details, optional
 * coordinates and spaces, and last-used and cache timestamps, with helpers that derive coordinates
 * and a label.
 */
package org.valnoria.fir.datasource.database.facility

import java.time.LocalDateTime

import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.webservice.dto.DtoCoordinate

/**
 * As a data class, equality and hashing compare every constructor field, including the lists and
 * both timestamps.
 */
data class Facility constructor(

    val structureNumber: String,
    val address: String,
    val name: String,
    val localName: String,
    val localIdNumber: Long,
    val serviceProviderId: Long,
    val customerId: Long,
    val dtaAreaUnitNumber: Long,
    val latitude: Double?,
    val longitude: Double?,
    val fmGroupOfficePhoneNumber: String?,
    val fmGroupOfficeFaxNumber: String?,
    val fmGroupOfficeMobilePhoneNumber: String?,
    val fmGroupOfficeEmailAddress: String?,
    val emergencyPhoneNumber: String?,
    val units: List<String>,
    val restrictIssueCreation: Boolean,
    val isUserFacility: Boolean,
    val lastUsed: LocalDateTime?,
    val cached: LocalDateTime,

    val facilitySpaces: List<FacilitySpace>?,

    val isInWelfarePilot: Boolean,
) : FacilitySearchElement {
    // Coordinates exist only when both latitude and longitude are known
    fun getCoordinates() = if (latitude != null && longitude != null) {
        DtoCoordinate(latitude, longitude)
    } else {
        null
    }

    /**
     * With localName "North" and localIdNumber 12, this gives "North - 12"; both fields are
     * non-null, so no null check is needed.
     */
    fun getFacilityLocalInfo() = "$localName - $localIdNumber"
}
