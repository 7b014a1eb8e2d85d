/*
 * Serializable record of one space within a facility, with every field optional; the secondary
 * constructor copies the four matching fields from a DtoSpaceItem.
 */
package org.valnoria.fir.datasource.database.facility

import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.webservice.dto.DtoSpaceItem

@Serializable
data class FacilitySpace(
    val spaceName: String? = null,
    val programName: String? = null,
    val parentStructureNumber: String? = null,
    val spaceNumber: String? = null,
) {
    /**
     * Nulls from the item pass through unchanged.
     */
    constructor(item: DtoSpaceItem) : this(
        spaceName = item.spaceName,
        programName = item.programName,
        parentStructureNumber = item.parentStructureNumber,
        spaceNumber = item.spaceNumber,
    )
}
