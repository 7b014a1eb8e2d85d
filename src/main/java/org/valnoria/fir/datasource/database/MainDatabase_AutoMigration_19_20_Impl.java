/*
 * Upgrades the schema from 19 to 20 by adding three columns in place; existing rows keep their
 * data and get NULL for facilityId and facilitySpaces and false for isInWelfarePilot.
 */
package org.valnoria.fir.datasource.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class MainDatabase_AutoMigration_19_20_Impl extends Migration {
  public static final int $stable = 8;

  /**
   * Versions come from the caller, unlike the 20-to-21 through 22-to-23 steps, which fix theirs.
   */
  public MainDatabase_AutoMigration_19_20_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `Issue` ADD COLUMN `facilityId` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `Facility` ADD COLUMN `facilitySpaces` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `Facility` ADD COLUMN `isInWelfarePilot` INTEGER NOT NULL DEFAULT false");
  }
}
