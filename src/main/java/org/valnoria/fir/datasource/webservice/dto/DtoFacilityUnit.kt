/*
 * Serializable unit record whose single nullable name drives its equality, hashing and text form.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoFacilityUnit(
    val unitName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DtoFacilityUnit) return false

        if (unitName != other.unitName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, so all units without a name compare equal and share one hash.
        return unitName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DtoFacilityUnit(unitName=$unitName)"
    }
}
