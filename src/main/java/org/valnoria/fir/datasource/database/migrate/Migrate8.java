/*
 * Room migration that logs a debug message and then, inside a single transaction, rebuilds the
 * facility table and adds an issueTypeEnumExcludedId table. The start and end versions come from
 * the constructor, while the log text itself names 7 to 8. Nothing is copied before the drop, so
 * every stored facility row is discarded. The table is then recreated with twelve columns and
 * structureNumber as its primary key.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate8
  extends Migration
{
  public static final int $stable = 0;

  public Migrate8(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    Logger logger = Logger.Companion;
    String tag = logger.getTag();
    Severity severity = Severity.Debug;

    // Only log when the configured minimum severity lets debug messages through
    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
      logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 7 to 8");
    }


    // Everything from here runs in one transaction, so if any statement throws, the old schema is
    // left in place.
    database.beginTransaction();

    try {
      // DROP TABLE without IF EXISTS throws when facility is absent, which aborts the migration
      // before it is marked successful.
      database.execSQL("DROP TABLE `facility`");

      database.execSQL("CREATE TABLE IF NOT EXISTS `facility` (\n" +
        "                `structureNumber` TEXT NOT NULL, \n" +
        "                `address` TEXT NOT NULL, \n" +
        "                `name` TEXT NOT NULL, \n" +
        "                `serviceProviderId` INTEGER NOT NULL, \n" +
        "                `latitude` REAL, \n" +
        "                `longitude` REAL, \n" +
        "                `isUserFacility` INTEGER NOT NULL, \n" +
        "                `lastUsed` TEXT, \n" +
        "                `units` TEXT NOT NULL, \n" +
        "                `cached` TEXT NOT NULL, \n" +
        "                `restrictIssueCreation` INTEGER NOT NULL, \n" +
        "                `customerId` INTEGER NOT NULL, \n" +
        "                PRIMARY KEY(`structureNumber`))");


      // The composite key allows each customerId and issueTypeId pair only once. IF NOT EXISTS
      // leaves an already existing table untouched.
      database.execSQL("CREATE TABLE IF NOT EXISTS `issueTypeEnumExcludedId` (\n" +
        "                `customerId` INTEGER NOT NULL,\n" +
        "                `issueTypeId` INTEGER NOT NULL,\n" +
        "                 PRIMARY KEY(`customerId`, `issueTypeId`))");


      // Marks the work for commit. If an exception escaped earlier, this line is skipped and
      // endTransaction rolls everything back.
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }
  }

}
