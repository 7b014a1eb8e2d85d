/*
 * Rebuilds the issue table for the 4-to-5 step into a fixed 25-column layout. It creates
 * issue_new, copies every row, drops the old table, renames the new one and recreates the unique
 * issueId index, all in one transaction.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;

public final class Migrate5 extends Migration {

    public Migrate5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Logger.Companion.d("RUNNING MIGRATION --- 4 to 5", null, Logger.Companion.getTag());

        database.beginTransaction();
        // The copy uses SELECT *, which is positional: the old issue table must have exactly 25
        // columns in this same order. With 24 columns, SQLite rejects the insert for a count
        // mismatch. With 25 columns in another order, values land in the wrong columns or fail the
        // NOT NULL rules. Because of IF NOT EXISTS, an existing issue_new table is reused as it
        // is, not recreated.
        try {
            // new table
            database.execSQL("CREATE TABLE IF NOT EXISTS `issue_new` (\n" +
                "                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                `issueId` INTEGER,\n" +
                "                `version` INTEGER NOT NULL,\n" +
                "                `reportedByName` TEXT NOT NULL,\n" +
                "                `reportedByPhone` TEXT NOT NULL,\n" +
                "                `reportedByEmail` TEXT NOT NULL,\n" +
                "                `title` TEXT NOT NULL,\n" +
                "                `description` TEXT NOT NULL,\n" +
                "                `location` TEXT NOT NULL,\n" +
                "                `structureNumber` TEXT NOT NULL,\n" +
                "                `attachmentIds` TEXT NOT NULL,\n" +
                "                `notifyEmails` TEXT NOT NULL,\n" +
                "                `typeId` INTEGER NOT NULL,\n" +
                "                `statusId` INTEGER NOT NULL,\n" +
                "                `priorityId` INTEGER,\n" +
                "                `observed` TEXT,\n" +
                "                `modifiedDate` TEXT,\n" +
                "                `actualResolution` TEXT,\n" +
                "                `createdByCurrentUser` INTEGER NOT NULL,\n" +
                "                `resolution` TEXT,\n" +
                "                `cached` TEXT NOT NULL,\n" +
                "                `modifiedEpochDay` INTEGER NOT NULL,\n" +
                "                `needsSync` INTEGER NOT NULL,\n" +
                "                `syncTries` INTEGER NOT NULL,\n" +
                "                `uploadAction` TEXT NOT NULL)");

            // copy table
            database.execSQL("INSERT INTO `issue_new` SELECT * FROM `issue`");

            // drop old table
            database.execSQL("DROP TABLE `issue`");

            // rename new table
            database.execSQL("ALTER TABLE `issue_new` RENAME TO `issue`");

            // create index
            database.execSQL("CREATE UNIQUE INDEX `index_issue_issueId` ON `issue` (`issueId`)");

            // This line is reached only after the index builds. The drop removed the old index
            // along with the old table, and any failure before this point rolls everything back in
            // the finally block.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
