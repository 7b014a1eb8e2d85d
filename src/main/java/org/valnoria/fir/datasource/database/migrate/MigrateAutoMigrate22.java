/*
 * Auto-migration spec whose post-migrate hook deletes every row of UnitIssueTypeChecksum after the
 * automatic schema change has been applied.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrateAutoMigrate22 implements AutoMigrationSpec {
    public static final int $stable = 0;

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Throws on a null database before the delete.
        supportSQLiteDatabase.getClass();
        supportSQLiteDatabase.execSQL("DELETE FROM UnitIssueTypeChecksum");
    }
}
