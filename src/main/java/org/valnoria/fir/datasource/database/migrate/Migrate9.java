/*
 * Room migration that logs a debug line naming 8 to 9 and then replaces the facility table within
 * a transaction. The new definition keeps the twelve columns created in the previous migration and
 * adds localIdNumber and localName, both NOT NULL. The table is dropped and recreated rather than
 * altered, so existing facility rows do not survive. The version numbers passed to the constructor
 * decide when Room applies this migration.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate9
  extends Migration
{
  public static final int $stable = 0;

  public Migrate9(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    Logger logger = Logger.Companion;
    String tag = logger.getTag();
    Severity severity = Severity.Debug;

    // Only log when the configured minimum severity lets debug messages through
    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
      logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 8 to 9");
    }


    // All statements share one transaction, so a failure between here and setTransactionSuccessful
    // rolls back both the drop and the create.
    database.beginTransaction();

    try {
      // Dropping first is needed because CREATE TABLE IF NOT EXISTS would otherwise keep the old
      // column set. This statement fails if the table is missing.
      database.execSQL("DROP TABLE `facility`");

      database.execSQL("CREATE TABLE IF NOT EXISTS `facility` (\n" +
        "                `structureNumber` TEXT NOT NULL, \n" +
        "                `address` TEXT NOT NULL, \n" +
        "                `name` TEXT NOT NULL,\n" +
        "                `serviceProviderId` INTEGER NOT NULL,\n" +
        "                `latitude` REAL,\n" +
        "                `longitude` REAL,\n" +
        "                `isUserFacility` INTEGER NOT NULL, \n" +
        "                `lastUsed` TEXT,\n" +
        "                `units` TEXT NOT NULL,\n" +
        "                `cached` TEXT NOT NULL,\n" +
        "                `restrictIssueCreation` INTEGER NOT NULL, \n" +
        "                `customerId` INTEGER NOT NULL,\n" +
        "                `localIdNumber` INTEGER NOT NULL, \n" +
        "                `localName` TEXT NOT NULL,\n" +
        "                PRIMARY KEY(`structureNumber`))");


      // Only reached when both statements succeed, which lets endTransaction commit instead of
      // rolling back.
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }
  }

}
