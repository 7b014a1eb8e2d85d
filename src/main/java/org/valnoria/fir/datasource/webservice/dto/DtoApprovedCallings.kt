/*
 * Group name with its position strings. Neither property has a default, so both are required.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoApprovedCallings(
    val group: String,
    val positions: List<String>,
)
