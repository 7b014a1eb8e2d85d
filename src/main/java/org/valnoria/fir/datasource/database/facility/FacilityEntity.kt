/*
 * Room row for one facility keyed by structureNumber that also serves as a FacilitySearchElement.
 * It holds contact numbers, optional coordinates, unit and space lists stored through type
 * converters, and flags for user ownership, pilot membership and recent use.
 */
package org.valnoria.fir.datasource.database.facility

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.webservice.dto.DtoCoordinate

/**
 * These indexes back the DAO queries that filter on isUserFacility and order by lastUsed.
 */
@Entity(
    tableName = "facilities",
    indices = [
        Index("isUserFacility"),
        Index("lastUsed")
    ]
)
/**
 * A defaultValue of 0 on the Boolean columns makes rows written without them read as false at the
 * SQL level.
 */
data class FacilityEntity(
    @PrimaryKey val structureNumber: String,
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
    @ColumnInfo(defaultValue = "0") val restrictIssueCreation: Boolean = false,
    @ColumnInfo(defaultValue = "0") val isUserFacility: Boolean = false,
    val lastUsed: LocalDateTime?,
    val cached: LocalDateTime,
    val facilitySpaces: List<FacilitySpace>?,
    @ColumnInfo(defaultValue = "0") val isInWelfarePilot: Boolean = false,
) : FacilitySearchElement {
    /**
     * Returns a coordinate only when both latitude and longitude are present, and null if either
     * is missing.
     */
    fun getCoordinates(): DtoCoordinate? {
        if (latitude != null && longitude != null) {
            return DtoCoordinate(latitude, longitude)
        } else {
            return null
        }
    }

    /**
     * For example, localName "North" with localIdNumber 12 gives "North - 12".
     */
    val facilityLocalInfo: String get() = "$localName - $localIdNumber"
}
