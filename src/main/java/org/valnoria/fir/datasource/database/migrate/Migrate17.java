/*
 * Drops IssuePriorityEnum and rebuilds Issue with an explicit column list keyed on uuid, plus a
 * unique index on issueId, logged as migration 16 to 17. The rebuild creates Issue_New, copies the
 * rows across, drops the old table and renames the copy. This route is used because SQLite's ALTER
 * TABLE cannot change a table's keys or constraints.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate17 extends Migration {
    public static final int $stable = 8;

    public Migrate17(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 16 to 17");
        }
        // Without IF EXISTS, this throws if the table is already gone.
        supportSQLiteDatabase.execSQL("DROP TABLE `IssuePriorityEnum`");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Issue_New` (\n                            `uuid` TEXT NOT NULL, `issueId` INTEGER, `version` INTEGER NOT NULL, `reportedByName` TEXT NOT NULL, `reportedByPhone` TEXT NOT NULL, `reportedByEmail` TEXT NOT NULL, \n                            `title` TEXT NOT NULL, `description` TEXT NOT NULL, `location` TEXT NOT NULL, `structureNumber` TEXT NOT NULL, `attachmentIds` TEXT NOT NULL, `notifyEmails` TEXT NOT NULL, \n                            `typeId` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `observed` TEXT NOT NULL, `created` TEXT, `modifiedDate` TEXT, `actualResolution` TEXT, \n                            `createdByCurrentUser` INTEGER NOT NULL, `resolution` TEXT, `cached` TEXT NOT NULL, `needsSync` INTEGER NOT NULL, `syncTries` INTEGER NOT NULL, \n                            `uploadAction` TEXT NOT NULL, `feedbackSubmitted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The INSERT names no target columns, so values land by position. The select list must
        // keep Issue_New's order: for example, the 25th selected column, feedbackSubmitted, fills
        // the 25th column. A NULL in any source column declared NOT NULL here makes the copy fail.
        supportSQLiteDatabase.execSQL("INSERT INTO `Issue_New` \n                                SELECT `uuid`, `issueId`, `version`, `reportedByName`, `reportedByPhone`, `reportedByEmail`, `title`, `description`, `location`, `structureNumber`, `attachmentIds`, \n                                    `notifyEmails`, `typeId`, `statusId`, `observed`, `created`, `modifiedDate`, `actualResolution`, `createdByCurrentUser`, `resolution`, `cached`, `needsSync`, \n                                    `syncTries`, `uploadAction`, `feedbackSubmitted` \n                                FROM `Issue`");
        // The old table is dropped only after the copy, so the rows already exist in Issue_New
        // when it goes.
        supportSQLiteDatabase.execSQL("DROP TABLE `Issue`");
        supportSQLiteDatabase.execSQL("ALTER TABLE `Issue_New` RENAME TO `Issue`");
        // The index is created after the rename so it belongs to the final Issue table. Duplicate
        // non-null issueId values would make it fail, while several NULL issueIds are allowed by
        // SQLite unique indexes.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Issue_issueId` ON `Issue` (`issueId`)");
    }
}
