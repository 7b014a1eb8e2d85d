/*
 * Adds an integer feedbackSubmitted column to the issue table in one transaction, logged as
 * migration 12 to 13.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate13 extends Migration {
    public static final int $stable = 8;

    public Migrate13(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Throws on a null database before anything is logged or run.
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 12 to 13");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // SQLite requires a default when adding a NOT NULL column, so every existing issue row
            // gets 0.
            supportSQLiteDatabase.execSQL("ALTER TABLE `issue` ADD COLUMN `feedbackSubmitted` INTEGER NOT NULL DEFAULT 0");
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
