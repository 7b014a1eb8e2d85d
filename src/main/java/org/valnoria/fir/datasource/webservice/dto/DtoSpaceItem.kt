/*
 * Serializable space record whose fields all default to null, so missing keys still decode.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoSpaceItem(
    val spaceName: String? = null,
    val programName: String? = null,
    val parentStructureNumber: String? = null,
    val spaceNumber: String? = null,
)
