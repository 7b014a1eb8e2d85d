/*
 * Replaces the facility table during the upgrade logged as 11 to 12. It drops the table and
 * creates it again, empty, with a new column set keyed on structureNumber. Both statements share
 * one transaction, so if either fails the old table stays as it was.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate12 extends Migration {
    public static final int $stable = 8;

    public Migrate12(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Calling getClass() throws NullPointerException on a null database, stopping before any
        // work is done.
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        // The message is built and sent only when the logger's minimum severity is Debug or lower.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 11 to 12");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // Without IF EXISTS this fails if facility is absent, which rolls the transaction
            // back. Existing rows are discarded, not copied into the new table.
            supportSQLiteDatabase.execSQL("DROP TABLE `facility`");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `facility` (\n                    `structureNumber` TEXT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `localName` TEXT NOT NULL, `localIdNumber` INTEGER NOT NULL, `serviceProviderId` INTEGER NOT NULL, \n                    `customerId` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `fmGroupOfficePhoneNumber` TEXT, `fmGroupOfficeFaxNumber` TEXT, `fmGroupOfficeMobilePhoneNumber` TEXT, \n                    `fmGroupOfficeEmailAddress` TEXT, `emergencyPhoneNumber` TEXT, `units` TEXT NOT NULL, `restrictIssueCreation` INTEGER NOT NULL, `isUserFacility` INTEGER NOT NULL, `lastUsed` TEXT, \n                    `cached` TEXT NOT NULL, PRIMARY KEY(`structureNumber`))");
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
