/*
 * Holds one page of unchecked issues and builds a DtoIssuePage holding only those that
 * DtoUnsafeIssue.toSafeDto accepts.
 */
package org.valnoria.fir.datasource.webservice.dto

class DtoUnsafeIssuePage(

    val items: List<DtoUnsafeIssue> = listOf(),

    val total: Int = 0,

    val pageNumber: Int = 0,

    val pageSize: Int = 0

) {

    fun toSafeDto() : DtoIssuePage {
        val safeItems = mutableListOf<DtoIssue>()
        items.forEach { unsafeIssue ->
            unsafeIssue.toSafeDto()?.let { safeItems.add(it) }
        }
        // For example, 10 items with a total of 57 and 2 rejected give a total of 55 and a size of
        // 8.
        val totalItemsToSubtract = items.size - safeItems.size
        return DtoIssuePage(
            safeItems,
            total = total - totalItemsToSubtract,
            pageNumber,
                safeItems.size
        )
    }
}
