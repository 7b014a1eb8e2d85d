/*
 * Creates a version-4 issue table with no uniqueness on issueId and stores two rows. It then runs
 * Migrate45 and checks that both rows survive and that a repeated issueId is now refused by the
 * database.
 */
package org.valnoria.fir.datasource.database.migrate

import android.database.sqlite.SQLiteConstraintException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Migrate45Test {
    /**
     * Column list of the version-4 issue table. issueId is a plain nullable INTEGER, so duplicates
     * are allowed before the migration.
     */
    private val columns = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER, `version` INTEGER NOT NULL, " +
        "`reportedByName` TEXT NOT NULL, `reportedByPhone` TEXT NOT NULL, `reportedByEmail` TEXT NOT NULL, `title` TEXT NOT NULL, " +
        "`description` TEXT NOT NULL, `location` TEXT NOT NULL, `structureNumber` TEXT NOT NULL, `attachmentIds` TEXT NOT NULL, " +
        "`notifyEmails` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `priorityId` INTEGER, `observed` TEXT, " +
        "`modifiedDate` TEXT, `actualResolution` TEXT, `createdByCurrentUser` INTEGER NOT NULL, `resolution` TEXT, `cached` TEXT NOT NULL, " +
        "`modifiedEpochDay` INTEGER NOT NULL, `needsSync` INTEGER NOT NULL, `syncTries` INTEGER NOT NULL, `uploadAction` TEXT NOT NULL"

    /**
     * Inserts one issue that differs only by issueId. Every NOT NULL column gets a fixed value so
     * the insert succeeds.
     */
    private fun insert(db: SupportSQLiteDatabase, issueId: Long) = db.execSQL(
        "INSERT INTO issue (issueId, version, reportedByName, reportedByPhone, reportedByEmail, title, description, location, " +
            "structureNumber, attachmentIds, notifyEmails, typeId, statusId, createdByCurrentUser, cached, modifiedEpochDay, needsSync, " +
            "syncTries, uploadAction) VALUES (?, 1, 'n', 'p', 'e', 'Leak', 'd', 'l', 's', '', '', 1, 1, 0, 'c', 0, 0, 0, 'NONE')",
        arrayOf<Any>(issueId)
    )

    @Test
    fun keepsRowsAndMakesIssueIdUnique() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("migrate45.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(4) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE issue ($columns)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        // Two distinct issueIds, so the migration can add uniqueness without running into a
        // conflict.
        insert(db, 7)
        insert(db, 8)

        // The migration has to keep the rows it copies and leave issueId unique afterwards.
        Migrate45().migrate(db)

        // Sorting by issueId puts the row with 7 first, so the checks below see the first insert.
        db.query("SELECT issueId, title FROM issue ORDER BY issueId").use {
            assertEquals(2, it.count)
            it.moveToFirst()
            assertEquals(7, it.getLong(0))
            assertEquals("Leak", it.getString(1))
        }
        // A second row with issueId 7 now breaks a constraint. Before the migration the same
        // insert would have been accepted.
        assertThrows(SQLiteConstraintException::class.java) { insert(db, 7) }
    }
}
