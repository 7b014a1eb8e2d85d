/*
 * Adds a helpRequestEligible integer column to Facility in one transaction, logged as migration 18
 * to 19.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate19 extends Migration {
    public static final int $stable = 8;

    public Migrate19(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 18 to 19");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // SQLite gives INT integer affinity. The NOT NULL constraint needs the default, so
            // every existing facility gets 0.
            supportSQLiteDatabase.execSQL("ALTER TABLE `Facility` ADD COLUMN `helpRequestEligible` INT NOT NULL DEFAULT 0");
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
