/*
 * Holds one serializable page of issues, and all four fields default to null when absent.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoIssuePage(
    val items: List<DtoIssue>? = null,
    val total: Int? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
)
