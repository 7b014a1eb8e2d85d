/*
 * Rebuilds the issue table for the 9-to-10 step by copying it into issue_tmp, dropping the old
 * table, renaming the copy and recreating the unique issueId index. The copy names its columns
 * explicitly, so the resulting layout is exactly the 25 columns declared below, whatever extra
 * columns the old table had.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;

public final class Migrate10 extends Migration {

    /**
     * The version pair goes unchanged to Room's Migration, and Room picks this migration by that
     * pair.
     */
    public Migrate10(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Logger.Companion.d("RUNNING MIGRATION --- 9 to 10", null, Logger.Companion.getTag());

        database.beginTransaction();
        // The SELECT reads columns from issue by name but the INSERT fills issue_tmp by position,
        // so the SELECT list must stay in the CREATE TABLE order. An old column not listed, such
        // as modifiedEpochDay from the 4-to-5 layout, is lost with the drop. A NULL in an old
        // column now declared NOT NULL, for example cached, makes the insert fail.
        try {

            // Create new Tmp table with new structure
            database.execSQL("CREATE TABLE `issue_tmp` (\n" +
                "                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "                `issueId` INTEGER, \n" +
                "                `version` INTEGER NOT NULL, \n" +
                "                `reportedByName` TEXT NOT NULL, \n" +
                "                `reportedByPhone` TEXT NOT NULL, \n" +
                "                `reportedByEmail` TEXT NOT NULL, \n" +
                "                `title` TEXT NOT NULL, \n" +
                "                `description` TEXT NOT NULL, \n" +
                "                `location` TEXT NOT NULL, \n" +
                "                `structureNumber` TEXT NOT NULL, \n" +
                "                `attachmentIds` TEXT NOT NULL, \n" +
                "                `notifyEmails` TEXT NOT NULL, \n" +
                "                `typeId` INTEGER NOT NULL, \n" +
                "                `statusId` INTEGER NOT NULL, \n" +
                "                `priorityId` INTEGER, \n" +
                "                `observed` TEXT, \n" +
                "                `created` TEXT, \n" +
                "                `modifiedDate` TEXT, \n" +
                "                `actualResolution` TEXT, \n" +
                "                `createdByCurrentUser` INTEGER NOT NULL, \n" +
                "                `resolution` TEXT, \n" +
                "                `cached` TEXT NOT NULL, \n" +
                "                `needsSync` INTEGER NOT NULL, \n" +
                "                `syncTries` INTEGER NOT NULL, \n" +
                "                `uploadAction` TEXT NOT NULL);\n" +
                "                ");

            // Copy table
            database.execSQL("INSERT INTO `issue_tmp` SELECT \n" +
                "                `id`, \n" +
                "                `issueId`, \n" +
                "                `version`, \n" +
                "                `reportedByName`, \n" +
                "                `reportedByPhone`, \n" +
                "                `reportedByEmail`, \n" +
                "                `title`, \n" +
                "                `description`,\n" +
                "                `location`,\n" +
                "                `structureNumber`,\n" +
                "                `attachmentIds`,\n" +
                "                `notifyEmails`,\n" +
                "                `typeId`,\n" +
                "                `statusId`,\n" +
                "                `priorityId`,\n" +
                "                `observed`,\n" +
                "                `created`,\n" +
                "                `modifiedDate`,\n" +
                "                `actualResolution`,\n" +
                "                `createdByCurrentUser`,\n" +
                "                `resolution`,\n" +
                "                `cached`,\n" +
                "                `needsSync`,\n" +
                "                `syncTries`,\n" +
                "                `uploadAction`\n" +
                "                FROM `issue`;\n" +
                "                ");

            // Drop old table
            database.execSQL("DROP TABLE `issue`;");

            // Rename new table
            database.execSQL("ALTER TABLE `issue_tmp` RENAME TO `issue`;");

            // Dropping issue also dropped its indexes, so the index is rebuilt on the renamed
            // table. Two rows sharing a non-null issueId make this fail. Rows with NULL issueId
            // may repeat, because SQLite treats NULLs as distinct in unique indexes.
            database.execSQL("CREATE UNIQUE INDEX `index_issue_issueId` ON `issue` (`issueId`)");

            // The commit happens only if every statement above succeeded. If any one throws,
            // endTransaction in the finally block rolls back all of them, including the drop, and
            // the old issue table survives.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
