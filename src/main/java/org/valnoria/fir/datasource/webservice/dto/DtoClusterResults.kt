/*
 * Serializable pair of nullable lists: @Required demands both keys when decoding, yet either value
 * may be null.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DtoClusterResults(
    @Required val clusters: List<DtoCluster>? = null,
    @Required val structures: List<DtoFacility>? = null
)
