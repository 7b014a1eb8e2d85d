/*
 * Upgrades 23 to 24 by creating an empty ChangeRequest table keyed by clientGeneratedUuid;
 * changeRequestId may be NULL, and no rows are copied in.
 */
package org.valnoria.fir.datasource.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class MainDatabase_AutoMigration_23_24_Impl extends Migration {
  public static final int $stable = 8;

  public MainDatabase_AutoMigration_23_24_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SQLiteConnection connection) {
    // IF NOT EXISTS leaves an existing ChangeRequest table as it is.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChangeRequest` (`changeRequestId` INTEGER, `clientGeneratedUuid` TEXT NOT NULL, `createdTimestamp` TEXT, `details` TEXT NOT NULL, `issueId` INTEGER NOT NULL, `issueUpdateRequestCategoryId` INTEGER NOT NULL, PRIMARY KEY(`clientGeneratedUuid`))");
  }
}
