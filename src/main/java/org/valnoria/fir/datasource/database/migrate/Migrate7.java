/*
 * Rebuilds the issuePriorityEnum, issueStatusEnum and issueTypeEnum tables into one identical
 * six-column layout keyed on id. Each table goes through create, copy, drop and rename. All three
 * run in a single transaction, so a failure on the type table also undoes the priority and status
 * tables.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;

public final class Migrate7 extends Migration {

    public Migrate7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Logger.Companion.d("RUNNING MIGRATION --- 6 to 7", null, Logger.Companion.getTag());

        database.beginTransaction();
        try {
            // issuePriorityEnum
            database.execSQL("CREATE TABLE IF NOT EXISTS `issuePriorityEnum_new` (\n" +
                "                `id` INTEGER NOT NULL, \n" +
                "                `text` TEXT NOT NULL, \n" +
                "                `language` TEXT NOT NULL, \n" +
                "                `parentID` INTEGER NOT NULL, \n" +
                "                `displayOrder` INTEGER NOT NULL, \n" +
                "                `cached` TEXT NOT NULL,\n" +
                "                 PRIMARY KEY(`id`))");
            // Columns are taken from the old table by name, so any other old column is discarded.
            // parentId in the SELECT matches the parentID column because SQLite column names are
            // case-insensitive. Two old rows with the same id break the new primary key, and a
            // NULL in any of the six columns breaks NOT NULL; either one aborts the whole
            // migration.
            database.execSQL("INSERT INTO `issuePriorityEnum_new` SELECT id, text, language, parentId, displayOrder, cached FROM `issuePriorityEnum`");
            database.execSQL("DROP TABLE `issuePriorityEnum`");
            database.execSQL("ALTER TABLE `issuePriorityEnum_new` RENAME TO `issuePriorityEnum`");

            // issueStatusEnum
            database.execSQL("CREATE TABLE IF NOT EXISTS `issueStatusEnum_new` (\n" +
                "                `id` INTEGER NOT NULL,\n" +
                "                `text` TEXT NOT NULL,\n" +
                "                `language` TEXT NOT NULL,\n" +
                "                `parentID` INTEGER NOT NULL,\n" +
                "                `displayOrder` INTEGER NOT NULL,\n" +
                "                `cached` TEXT NOT NULL,\n" +
                "                 PRIMARY KEY(`id`))");
            // Same copy rules as for priorities. The copy has to precede the drop on the next
            // line, or the status rows are lost.
            database.execSQL("INSERT INTO `issueStatusEnum_new` SELECT id, text, language, parentId, displayOrder, cached FROM `issueStatusEnum`");
            database.execSQL("DROP TABLE `issueStatusEnum`");
            database.execSQL("ALTER TABLE `issueStatusEnum_new` RENAME TO `issueStatusEnum`");

            // issueTypeEnum
            database.execSQL("CREATE TABLE IF NOT EXISTS `issueTypeEnum_new` (\n" +
                "                `id` INTEGER NOT NULL, \n" +
                "                `text` TEXT NOT NULL, \n" +
                "                `language` TEXT NOT NULL, \n" +
                "                `parentID` INTEGER NOT NULL, \n" +
                "                `displayOrder` INTEGER NOT NULL, \n" +
                "                `cached` TEXT NOT NULL,\n" +
                "                 PRIMARY KEY(`id`))");
            // Same copy rules again. A failure here rolls back the two tables already rebuilt
            // above.
            database.execSQL("INSERT INTO `issueTypeEnum_new` SELECT id, text, language, parentId, displayOrder, cached FROM `issueTypeEnum`");
            database.execSQL("DROP TABLE `issueTypeEnum`");
            database.execSQL("ALTER TABLE `issueTypeEnum_new` RENAME TO `issueTypeEnum`");

            // The commit happens only after all three tables are rebuilt. Otherwise endTransaction
            // rolls back every create, drop and rename.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
