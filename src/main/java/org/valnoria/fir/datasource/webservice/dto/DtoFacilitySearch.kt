/*
 * Serializable search result holding nullable lists of facilities and locations, with equality and
 * hashing based on the list contents rather than on identity.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoFacilitySearch(
    val structures: List<DtoFacility>?,
    val locations: List<DtoSearchLocation>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DtoFacilitySearch) return false

        // List equality compares elements in order, so two results match only when both lists hold
        // equal elements in the same sequence; a null list equals only another null list.
        if (structures != other.structures) return false
        if (locations != other.locations) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0 while an empty list hashes as 1, so null and empty stay
        // distinct here just as they do in equals.
        var result = structures?.hashCode() ?: 0
        result = 31 * result + (locations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DtoFacilitySearch(" +
                "structures=$structures, " +
                "locations=$locations" +
                ")"
    }
}
