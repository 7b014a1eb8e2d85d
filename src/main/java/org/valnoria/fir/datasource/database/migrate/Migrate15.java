/*
 * Creates an empty feedbackOptionsEnum table keyed on id in one transaction, logged as migration
 * 14 to 15. Migrate16 later renames it to FeedbackOptionsEnum.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate15 extends Migration {
    public static final int $stable = 8;

    public Migrate15(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 14 to 15");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // Every column is NOT NULL, so any row written here later must supply text, language,
            // parentID, displayOrder and cached.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `feedbackOptionsEnum` (\n                    `id` INTEGER NOT NULL, `text` TEXT NOT NULL, `language` TEXT NOT NULL, `parentID` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `cached` TEXT NOT NULL, PRIMARY KEY(`id`))");
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
