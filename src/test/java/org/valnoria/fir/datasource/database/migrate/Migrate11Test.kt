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
    @Test
    fun everyIssueOfAnOlderDatabaseGetsItsOwnUuidAcrossBatches() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("migrate11.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(10) {
                override fun onCreate(db: SupportSQLiteDatabase) =
                    db.execSQL("CREATE TABLE issue (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        repeat(250) { db.execSQL("INSERT INTO issue (title) VALUES (?)", arrayOf<Any>("Issue $it")) }

        Migrate11.mapIssueIdsToUUIDs(db)

        db.query("SELECT COUNT(*), COUNT(DISTINCT id), COUNT(DISTINCT uuid) FROM tempIssueIdMapping").use {
            it.moveToFirst()
            assertEquals(listOf(250L, 250L, 250L), listOf(it.getLong(0), it.getLong(1), it.getLong(2)))
        }
    }
}
