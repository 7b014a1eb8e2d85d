/*
 * Builds the Room database stored as main.db, opened through a sqlite.org open-helper factory, and
 * hands out its DAOs through getters on the wrapper's database. createDatabase is the wrapper's
 * factory hook, and testIntegrity probes the opened database, removing the file when the probe
 * reports corruption.
 */
package org.valnoria.fir.datasource.database

import android.app.Application
import androidx.room.Room
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import org.dalrevio.android.room.CloseableDatabaseWrapper
import org.dalrevio.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.valnoria.fir.datasource.database.dataenums.EnumDao
import org.valnoria.fir.datasource.database.facility.FacilityDao
import org.valnoria.fir.datasource.database.issue.IssueDao
import org.valnoria.fir.datasource.database.user.UserDao
import org.valnoria.fir.prefs.ApplicationPrefs
import org.sqlite.database.sqlite.SQLiteDatabaseCorruptException
import timber.log.Timber

@Singleton
class FirDatabaseManager @Inject constructor(application: Application,
                                             private val prefs: ApplicationPrefs)
    : CloseableDatabaseWrapper<MainDatabase>(application) {

    /**
     * Each DAO getter reads database on every access instead of keeping the DAO in a field.
     */
    val issueDao: IssueDao
        get() = database.issueDao()

    val userDao: UserDao
        get() = database.userDao()

    val enumDao: EnumDao
        get() = database.enumDao()

    val facilityDao: FacilityDao
        get() = database.facilityDao()

    private val password: String
        get() = ""

    override fun createDatabase(): MainDatabase {
        return Room.databaseBuilder(application
                , MainDatabase::class.java, "main.db")
                .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory())
                .fallbackToDestructiveMigrationFrom(1, 2, 3)
                .addMigrations(*MainDatabase.MIGRATIONS)
                .build()
    }

    fun testIntegrity() {
        Timber.d("TESTING INTEGRITY")
        try {
            // Reading Room's own metadata table forces the file to be opened, and the cursor is
            // closed at once because only a corruption error matters; other exceptions propagate.
            database.query("SELECT * FROM room_master_table", null).close()
        } catch (e: SQLiteDatabaseCorruptException) {
            Timber.d("CAUGHT EXCEPTION")
            val file = application.getDatabasePath("main.db")
            val path = file.absolutePath
            deleteQuietly(File(path))
        }

    }

    /**
     * Returns true only when the file existed and was removed, so a missing file gives false.
     */
    private fun deleteQuietly(file: File): Boolean {
        try {
            if (file.exists()) {
                return file.delete()
            }
        } catch (e: IOException) {

        }

        return false
    }
}
