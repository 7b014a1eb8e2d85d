/*
 * Serializable pair of a change-request category id and its name, with both fields required.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoChangeRequestCategory(
    val issueUpdateRequestCategoryId: Int,
    val name: String
)
