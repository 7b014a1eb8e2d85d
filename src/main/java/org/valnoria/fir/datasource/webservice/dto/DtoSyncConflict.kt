/*
 * Serializable sync conflict naming one issue; a missing issueId decodes as null.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoSyncConflict(
    val issueId: Long? = null,
)
