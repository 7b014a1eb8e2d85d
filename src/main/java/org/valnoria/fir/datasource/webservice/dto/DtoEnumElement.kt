/*
 * Serializable enum entry without @Required, so any key missing from the input decodes to its
 * default, such as -1 ids or empty text.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoEnumElement(
    val id : Long = -1L,
    val parentId : Long = -1L,
    val displayOrder : Long = -1L,
    val text : String = "",
    val obsolete : Boolean = false,
    val excludeCustomerIds: List<Long> = emptyList(),
)
