/*
 * Serializable issue types of one unit and language, plus a checksum that can become a database
 * entity.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumEntity
import org.valnoria.fir.domain.Iso3Locale

@Serializable
data class DtoUnitIssueType(
    val unitNumber: Long,
    val language: String,
    val issueTypes: List<DtoIssueType>,
    val checksum: String,
) {
    /**
     * Language comes from locale.value, not the language field; issueTypes are not stored.
     */
    fun toUnitIssueTypeChecksum(locale: Iso3Locale) = UnitIssueTypeChecksumEntity(
        unitNumber = unitNumber,
        language = locale.value,
        checksum = checksum,
    )
}
