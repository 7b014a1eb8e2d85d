/*
 * Wire form pairing a unit number with a checksum, both required.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoUnitQuery(
    val unitNumber: Long,
    val checksum: String,
)
