/*
 * Room migration from version 4 to 5 that copies issue rows into a newly defined table, swaps it
 * in and rebuilds the index. All steps run in one transaction, so a failure rolls back to the old
 * table.
 */
package org.valnoria.fir.datasource.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds the `issue` table from a fresh definition and restores its unique `issueId` index.
 */
class Migrate45 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // The columns must match the old issue table in count and order, because the copy
            // below uses SELECT * and maps columns by position.
            database.execSQL("""CREATE TABLE IF NOT EXISTS `issue_new` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `issueId` INTEGER,
                `version` INTEGER NOT NULL,
                `reportedByName` TEXT NOT NULL,
                `reportedByPhone` TEXT NOT NULL,
                `reportedByEmail` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `description` TEXT NOT NULL,
                `location` TEXT NOT NULL,
                `structureNumber` TEXT NOT NULL,
                `attachmentIds` TEXT NOT NULL,
                `notifyEmails` TEXT NOT NULL,
                `typeId` INTEGER NOT NULL,
                `statusId` INTEGER NOT NULL,
                `priorityId` INTEGER,
                `observed` TEXT,
                `modifiedDate` TEXT,
                `actualResolution` TEXT,
                `createdByCurrentUser` INTEGER NOT NULL,
                `resolution` TEXT,
                `cached` TEXT NOT NULL,
                `modifiedEpochDay` INTEGER NOT NULL,
                `needsSync` INTEGER NOT NULL,
                `syncTries` INTEGER NOT NULL,
                `uploadAction` TEXT NOT NULL)""")

            database.execSQL("INSERT INTO `issue_new` SELECT * FROM `issue`")
            database.execSQL("DROP TABLE `issue`")
            database.execSQL("ALTER TABLE `issue_new` RENAME TO `issue`")
            // Dropping the old table also dropped its index, so the index is created again on the
            // renamed table; duplicate non-null issueId values would make this step fail.
            database.execSQL("CREATE UNIQUE INDEX `index_issue_issueId` ON `issue` (`issueId`)")

            // Without this call, endTransaction rolls back every step above.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
