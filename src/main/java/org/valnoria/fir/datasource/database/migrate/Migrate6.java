/*
 * Adds a nullable created text column to issue for the 5-to-6 step, inside its own transaction.
 * The column has no default, so every existing row gets NULL in created.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;

public final class Migrate6 extends Migration {

    public Migrate6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Logger.Companion.d("RUNNING MIGRATION --- 5 to 6", null, Logger.Companion.getTag());

        database.beginTransaction();
        try {
            // add created column
            database.execSQL("ALTER TABLE `issue` ADD COLUMN `created` TEXT");

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
