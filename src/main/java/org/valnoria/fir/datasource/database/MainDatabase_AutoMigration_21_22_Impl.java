/*
 * Upgrades 21 to 22 by adding a nullable earliestProposableCompletionDate column to UnitIssueType,
 * leaving existing rows at NULL, then runs the MigrateAutoMigrate22 post-migration hook.
 */
package org.valnoria.fir.datasource.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import org.valnoria.fir.datasource.database.migrate.MigrateAutoMigrate22;

public final class MainDatabase_AutoMigration_21_22_Impl extends Migration {
  public static final int $stable = 8;
  private final AutoMigrationSpec callback = new MigrateAutoMigrate22();

  public MainDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public final void migrate(SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `UnitIssueType` ADD COLUMN `earliestProposableCompletionDate` TEXT DEFAULT NULL");
    // Runs after the ALTER, so the hook sees the new column.
    callback.onPostMigrate(connection);
  }
}
