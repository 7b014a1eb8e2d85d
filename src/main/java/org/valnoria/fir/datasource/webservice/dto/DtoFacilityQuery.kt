/*
 * Serializable search query that pairs a search string with a time stamp and compares by value.
 * The private primary constructor fixes the serialized field order, while the public one takes the
 * arguments in the reverse order.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoFacilityQuery private constructor(
    val searchString: String,
    val timeStamp: Long,
) {
    // Public constructor takes the time stamp first; serialized order stays searchString, timeStamp
    constructor(timeStamp: Long, searchString: String) : this(searchString, timeStamp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DtoFacilityQuery) return false

        if (searchString != other.searchString) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    /**
     * Folds the string hash with the time stamp hash using multiplier 31, so queries that are
     * equal under equals always get the same hash; two queries with the same string but different
     * time stamps normally hash apart.
     */
    override fun hashCode(): Int {
        var result = searchString.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "DtoFacilityQuery(searchString=$searchString, timeStamp=$timeStamp)"
    }
}
