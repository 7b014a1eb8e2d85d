/*
 * Creates a raw SQLite file at schema version 10 that holds only the tables a case needs, then
 * runs parts of Migrate11 on it. The test checks the outcome with plain SQL, so no Room schema is
 * involved.
 */
package org.valnoria.fir.datasource.database.migrate

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Migrate11Test {
    /**
     * Each test passes its own file name, so the two cases never share a schema or rows.
     */
    private fun openVersion10(name: String, vararg tables: String): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(10) {
                // onCreate runs the given CREATE statements in order when the helper creates the
                // file at version 10.
                override fun onCreate(db: SupportSQLiteDatabase) = tables.forEach { db.execSQL(it) }
                // The file is only ever opened at version 10 here, so there is nothing to upgrade.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Asking for the writable database opens the file and triggers onCreate on first use.
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun everyIssueOfAnOlderDatabaseGetsItsOwnUuidAcrossBatches() {
        // mapIssueIdsToUUIDs needs only issue ids here, so the table carries nothing beyond id and
        // title.
        val db = openVersion10("migrate11.db", "CREATE TABLE issue (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL)")
        // 250 rows, so that, as the test name puts it, the id mapping has to hold across batches.
        repeat(250) { db.execSQL("INSERT INTO issue (title) VALUES (?)", arrayOf<Any>("Issue $it")) }

        // Only the mapping step runs, not the full migration, and it is expected to fill
        // tempIssueIdMapping.
        Migrate11.mapIssueIdsToUUIDs(db)

        // Equal totals for rows, distinct ids and distinct uuids mean every issue got exactly one
        // row and no uuid was handed out twice. For example, a repeated uuid would make the third
        // count 249.
        db.query("SELECT COUNT(*), COUNT(DISTINCT id), COUNT(DISTINCT uuid) FROM tempIssueIdMapping").use {
            it.moveToFirst()
            assertEquals(listOf(250L, 250L, 250L), listOf(it.getLong(0), it.getLong(1), it.getLong(2)))
        }
    }

    @Test
    fun anUnsentIssueWithoutAnObservedDateKeepsItsCacheTime() {
        // The full version-10 issue table plus pendingAttachment, which is the shape the whole
        // 10→11 migration runs against.
        val db = openVersion10(
            "migrate11-observed.db",
            "CREATE TABLE issue (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER, `version` INTEGER NOT NULL, " +
                "`reportedByName` TEXT NOT NULL, `reportedByPhone` TEXT NOT NULL, `reportedByEmail` TEXT NOT NULL, `title` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, `location` TEXT NOT NULL, `structureNumber` TEXT NOT NULL, `attachmentIds` TEXT NOT NULL, " +
                "`notifyEmails` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `priorityId` INTEGER, `observed` TEXT, " +
                "`created` TEXT, `modifiedDate` TEXT, `actualResolution` TEXT, `createdByCurrentUser` INTEGER NOT NULL, `resolution` TEXT, " +
                "`cached` TEXT NOT NULL, `needsSync` INTEGER NOT NULL, `syncTries` INTEGER NOT NULL, `uploadAction` TEXT NOT NULL)",
            "CREATE TABLE pendingAttachment (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lookupId` INTEGER NOT NULL, " +
                "`attachment` TEXT NOT NULL, `attachmentId` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `needsSync` INTEGER NOT NULL)",
        )
        // An unsent issue (needsSync 1, uploadAction CREATE) with observed left null and cached
        // set to 2020-01-02T03:04.
        db.execSQL(
            "INSERT INTO issue (version, reportedByName, reportedByPhone, reportedByEmail, title, description, location, structureNumber, " +
                "attachmentIds, notifyEmails, typeId, statusId, createdByCurrentUser, cached, needsSync, syncTries, uploadAction) " +
                "VALUES (1, 'n', 'p', 'e', 'Leak', 'd', 'l', 's', '', '', 1, 1, 1, '2020-01-02T03:04', 1, 0, 'CREATE')"
        )

        // Runs the complete step from 10 to 11, not just the id mapping.
        Migrate11(10, 11).migrate(db)

        db.query("SELECT title, observed FROM issue").use {
            it.moveToFirst()
            // After migration, observed holds the old cache time, and the title is carried over
            // unchanged.
            assertEquals(listOf("Leak", "2020-01-02T03:04"), listOf(it.getString(0), it.getString(1)))
        }
    }
}
