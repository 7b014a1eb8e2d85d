/*
 * Serializes IssueFilter.toDtoIssueQuery to JSON and checks which keys appear. Unset parts of the
 * filter must be absent, while the fixed parts are always present.
 */
package org.valnoria.fir.datasource.repository.issue

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IssueFilterTest {
    /**
     * Encoding to a JsonObject lets the test compare key sets and single values without depending
     * on key order.
     */
    private fun body(filter: IssueFilter, page: Int): JsonObject =
        Json.encodeToJsonElement(filter.toDtoIssueQuery(page)).jsonObject

    @Test
    fun issueQueryCarriesTheFilterAndLeavesOutUnsetParts() {
        val all = body(IssueFilter(FilterSortOrder.ASCENDING, null, emptyList(), listOf(1L, 2L), false), 3)
        // With no search text, no structure numbers and the false flag, searchString,
        // structureNumbers and createdByCurrentUser are left out. timeStamp is present even though
        // the filter has no such field.
        assertEquals(
            setOf("sort", "ascending", "pageNumber", "pageSize", "statusIds", "timeStamp"),
            all.keys,
        )
        // The sort key is the same fixed value whatever the order. The quotes of the JSON string
        // are trimmed before comparing.
        assertEquals("create", all["sort"].toString().trim('"'))
        assertEquals("true", all["ascending"].toString())
        assertEquals("3", all["pageNumber"].toString())
        // Page size is 25 for any page number; page 3 is passed through unchanged.
        assertEquals("25", all["pageSize"].toString())
        assertEquals("[1,2]", all["statusIds"].toString())

        // Setting every optional part makes all three keys appear, and DESCENDING turns ascending
        // to false.
        val mine = body(IssueFilter(FilterSortOrder.DESCENDING, "leak", listOf("S1"), emptyList(), true), 1)
        assertEquals("false", mine["ascending"].toString())
        assertEquals("\"leak\"", mine["searchString"].toString())
        assertEquals("[\"S1\"]", mine["structureNumbers"].toString())
        assertEquals("true", mine["createdByCurrentUser"].toString())
    }
}
