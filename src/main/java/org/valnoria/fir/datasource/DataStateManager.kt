/*
 * Signs the user out and wipes their local state. logout chooses plain or web sign-out, resets
 * internal intents, then calls clearUserData. clearUserData unregisters FCM tokens, stops
 * background work, deletes stray upload files from the cache, empties every database table while
 * keeping Room's master row, and clears preferences and PIN storage.
 */
package org.valnoria.fir.datasource

import android.app.Application

import androidx.activity.ComponentActivity
import androidx.work.impl.WorkManagerImpl

import co.touchlab.kermit.Logger

import java.io.FilenameFilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.valnoria.fir.InternalIntents
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.WebAuthResult
import org.valnoria.ldsaccount.prefs.PinUtil

class DataStateManager(
    private val application: Application,
    private val authenticationManager: AuthenticationManager,
    private val internalIntents: InternalIntents,
    private val issueLocalSource: IssueLocalSource,
    private val mainDatabase: MainDatabase,
    private val pinUtil: PinUtil,
    private val prefs: AppPreferenceDataSource,
    private val userRepo: UserRepository,
) {

    /**
     * Cancelling first puts every job in a finished state, so pruneWork can then drop their stored
     * records.
     */
    fun cancelAndCleanWorkers() {
        WorkManagerImpl.getInstance(application).also {
            it.cancelAllWork()
            it.pruneWork()
        }
    }

    suspend fun clearUserData() {
        userRepo.unregisterFCMTokens()
        cancelAndCleanWorkers()

        withContext(Dispatchers.IO) {
            val existingAttachments = issueLocalSource.findAllIssueAttachments()
                .map { it.attachment }

            // Only cache files named "uploading_…" whose absolute path no stored issue attachment
            // uses are picked; for example, cache/uploading_a.jpg with no matching attachment gets
            // deleted.
            val unusedCacheAttachments = application.cacheDir
                .listFiles(FilenameFilter { _, filename -> filename.startsWith("uploading_") })
                .filterNot { existingAttachments.contains(it.absolutePath) }

            unusedCacheAttachments.forEach { it.delete() }
        }

        val sqliteDatabase = mainDatabase.openHelper.writableDatabase

        // Remember the Room master row so it can be restored after all tables are wiped
        var masterId = 0L
        var masterHash = ""
        sqliteDatabase.query("SELECT id, identity_hash FROM room_master_table")
            .use {
                if (it.moveToFirst()) {
                    masterId = it.getLong(0)
                    masterHash = it.getString(1)
                }
            }

        // sqlite_master lists every table, room_master_table included, which is why its row was
        // saved first.
        sqliteDatabase.query("SELECT name FROM sqlite_master WHERE type='table'")
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val tableName = cursor.getString(0)
                    sqliteDatabase.execSQL("DELETE FROM $tableName")
                }
            }

        // An id of 0 or an empty hash counts as no saved row, so nothing is reinserted.
        if (masterId != 0L && masterHash.isNotEmpty()) {
            sqliteDatabase.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id, identity_hash) VALUES(?, ?)",
                arrayOf(masterId, masterHash)
            )
        }

        prefs.clearUserDataAsync()

        pinUtil.pinPrefs.clearAll()
    }

    /**
     * A null activity uses the non-web sign-out. A web sign-out error is only logged, and local
     * state is reset and cleared either way.
     */
    suspend fun logout(currentActivity: ComponentActivity?) {
        if (currentActivity == null) {
            authenticationManager.signOut()
        } else {
            val signoutResult = authenticationManager.signOutWeb(currentActivity)
            if (signoutResult is WebAuthResult.Error) {
                Logger.e { "Failed to sign out. ${signoutResult.message}." }
            }
        }

        internalIntents.reset()
        clearUserData()
    }
}
