/*
 * Creates the table that PendingSubmitFeedbackDao_Impl writes and reads, in one transaction,
 * logged as migration 13 to 14.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate14 extends Migration {
    public static final int $stable = 8;

    public Migrate14(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 13 to 14");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // The primary key on issueUUID is what lets the DAO's INSERT OR REPLACE keep at most
            // one row per issue. With IF NOT EXISTS, a table already present is left untouched.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pendingSubmitFeedback` (\n                        `issueUUID` TEXT NOT NULL, `positiveFeedback` INTEGER NOT NULL, `optionId` INTEGER, `message` TEXT, PRIMARY KEY(`issueUUID`))");
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
