/*
 * Upgrade logged as 17 to 18, run in one transaction. It drops IssueTypeEnum,
 * IssueTypeEnumExcludedId and PfrReviewSetting, and adds five columns to Issue. It also empties
 * Facility and adds a unit-number column to it, then creates the UnitIssueType and
 * UnitIssueTypeChecksum tables.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate18 extends Migration {
    public static final int $stable = 8;

    public Migrate18(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 17 to 18");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // All three drops lack IF EXISTS, so a missing table aborts and rolls back the whole
            // migration.
            supportSQLiteDatabase.execSQL("DROP TABLE `IssueTypeEnum`");
            supportSQLiteDatabase.execSQL("DROP TABLE `IssueTypeEnumExcludedId`");
            supportSQLiteDatabase.execSQL("DROP TABLE `PfrReviewSetting`");
            // The nullable TEXT columns start as NULL on existing issues. The NOT NULL integer
            // columns added below need DEFAULT 0 so that existing rows satisfy the constraint.
            supportSQLiteDatabase.execSQL("ALTER TABLE `Issue` ADD COLUMN `expectedCompletionDate` TEXT DEFAULT NULL");
            supportSQLiteDatabase.execSQL("ALTER TABLE `Issue` ADD COLUMN `userRequestedADateChange` INTEGER NOT NULL DEFAULT 0");
            supportSQLiteDatabase.execSQL("ALTER TABLE `Issue` ADD COLUMN `requestedCompletionDate` TEXT DEFAULT NULL");
            supportSQLiteDatabase.execSQL("ALTER TABLE `Issue` ADD COLUMN `requestedCompletionDateExplanation` TEXT DEFAULT NULL");
            supportSQLiteDatabase.execSQL("ALTER TABLE `Issue` ADD COLUMN `showExpectedCompletionDateChangeMessage` INTEGER NOT NULL DEFAULT 0");
            // Facility is emptied before the new column is added, so no existing facility ends up
            // holding the -1 default. The DEFAULT is still required because the column is NOT
            // NULL.
            supportSQLiteDatabase.execSQL("DELETE FROM `Facility`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `Facility` ADD COLUMN `dtaAreaUnitNumber` INTEGER NOT NULL DEFAULT -1");
            // The composite key allows one row per issue type per unit per language. For example,
            // type 5 for unit 12 in two languages is stored as two rows.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UnitIssueType` (\n                    `issueTypeId` INTEGER NOT NULL, `localizedIssueTypeName` TEXT NOT NULL, `translationKey` TEXT NOT NULL, `parentIssueTypeId` INTEGER NOT NULL, \n                    `serviceLevelAgreementInDays` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY (`issueTypeId`, `unitNumber`, `language`))");
            // Holds one checksum for each unitNumber and language pair, the same grouping used by
            // UnitIssueType. MigrateAutoMigrate22 clears this table.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UnitIssueTypeChecksum` (\n                    `unitNumber` INTEGER NOT NULL, `language` TEXT NOT NULL, `checksum` TEXT NOT NULL, PRIMARY KEY(`unitNumber`,`language`))");
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
