/*
 * Immutable facility contact record: three contact fields may be null, and cached holds a
 * LocalDateTime with no offset.
 */
package org.valnoria.fir.datasource.data

import java.time.LocalDateTime

data class FacilityContact(
    val structureNumber: String,
    val name: String,
    val localName: String,
    val localIdNumber: Long,
    val address: String,
    val fmGroupOfficeEmailAddress: String?,
    val fmGroupOfficePhoneNumber: String?,
    val emergencyPhoneNumber: String?,
    val cached: LocalDateTime
)
