/*
 * Converts a facility DTO from the web service into a database FacilityEntity. It fills missing
 * text fields with empty strings, missing numeric ids with -1 and a missing restrictIssueCreation
 * with false. Coordinates, contact fields and the pilot flag stay nullable.
 */
package org.valnoria.fir.datasource.repository.facility

import java.time.LocalDateTime
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.facility.FacilitySpace
import org.valnoria.fir.datasource.webservice.dto.DtoFacility

fun DtoFacility.toFacility(
    isNew: Boolean = false,
    includeTime: Boolean = false,
    time: LocalDateTime = LocalDateTime.now(),
): FacilityEntity? {
    // The structure number is the only required field: without it the whole conversion returns
    // null, so callers using mapNotNull silently drop that DTO.
    val structureNumber = structureNumber ?: return null
    return FacilityEntity(
        structureNumber = structureNumber,
        address = address ?: "",
        name = name ?: "",
        localName = localName ?: "",
        localIdNumber = localIdNumber ?: -1,
        serviceProviderId = serviceProviderId ?: -1,
        customerId = customerId ?: -1,
        dtaAreaUnitNumber = dtaAreaUnitNumber ?: -1,
        latitude = coordinates?.latitude,
        longitude = coordinates?.longitude,
        fmGroupOfficePhoneNumber = fmGroupOfficePhoneNumber,
        fmGroupOfficeFaxNumber = fmGroupOfficeFaxNumber,
        fmGroupOfficeMobilePhoneNumber = fmGroupOfficeMobilePhoneNumber,
        fmGroupOfficeEmailAddress = fmGroupOfficeEmailAddress,
        emergencyPhoneNumber = emergencyPhoneNumber,
        units = units?.mapNotNull { it.unitName } ?: emptyList(),
        restrictIssueCreation = restrictIssueCreation ?: false,
        isUserFacility = isNew,
        lastUsed = if (includeTime) time else null,
        cached = time,
        facilitySpaces = spaces?.map { FacilitySpace(it) },
        isInWelfarePilot = isInWelfarePilot,
    )
}
