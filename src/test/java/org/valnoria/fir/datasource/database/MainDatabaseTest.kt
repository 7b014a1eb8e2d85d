/*
 * Checks the enum DAO against an in-memory Room database: issue statuses come back in a defined
 * order rather than insertion order, the cached time survives a round trip, and one delete empties
 * the table.
 */
package org.valnoria.fir.datasource.database

import androidx.room.Room
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainDatabaseTest {
    @Test
    fun issueStatusesAreStoredInOrderAndClearedTogether() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase::class.java)
            .allowMainThreadQueries().build()
        val enumDao = db.enumDao()
        val cached = LocalDateTime.of(2024, 3, 1, 12, 30)
        // Closed goes in first but has both the higher id and the higher fifth argument. Either
        // ordering puts Open first, while insertion order would put Closed first.
        enumDao.insert(IssueStatusEnumEntity(5L, "Closed", "eng", -1L, 2L, cached))
        enumDao.insert(IssueStatusEnumEntity(1L, "Open", "eng", -1L, 1L, cached))

        assertEquals(listOf("Open", "Closed"), enumDao.getAllIssueStatusesFlow().first().map { it.text })
        // The head of the list is Open, so this compares the stored timestamp with the value it
        // was inserted with.
        assertEquals(cached, enumDao.getAllIssueStatusesFlow().first().first().cached)

        enumDao.deleteAllIssueStatuses()
        // The delete is checked through the same flow, which must now emit an empty list.
        assertEquals(emptyList<IssueStatusEnumEntity>(), enumDao.getAllIssueStatusesFlow().first())
        db.close()
    }
}
