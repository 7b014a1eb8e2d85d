/*
 * Upgrades 20 to 21 by rebuilding the Facility table, because SQLite cannot change an existing
 * table's column definitions in place. It creates a new table with the full target schema, copies
 * every row across column by column, drops the old table and renames the new one into its place.
 * Only then does it run the MigrateAutoMigrate21 spec's post-migration hook.
 */
package org.valnoria.fir.datasource.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import org.valnoria.fir.datasource.database.migrate.MigrateAutoMigrate21;

public final class MainDatabase_AutoMigration_20_21_Impl extends Migration {
  public static final int $stable = 8;
  /**
   * Spec whose onPostMigrate runs only after the rebuilt table carries the Facility name.
   */
  private final AutoMigrationSpec callback = new MigrateAutoMigrate21();

  public MainDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public final void migrate(SQLiteConnection connection) {
    // structureNumber is the primary key, so two old rows with the same structureNumber would make
    // the INSERT below fail.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_Facility` (`structureNumber` TEXT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `localName` TEXT NOT NULL, `localIdNumber` INTEGER NOT NULL, `serviceProviderId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `dtaAreaUnitNumber` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `fmGroupOfficePhoneNumber` TEXT, `fmGroupOfficeFaxNumber` TEXT, `fmGroupOfficeMobilePhoneNumber` TEXT, `fmGroupOfficeEmailAddress` TEXT, `emergencyPhoneNumber` TEXT, `units` TEXT NOT NULL, `restrictIssueCreation` INTEGER NOT NULL, `isUserFacility` INTEGER NOT NULL, `lastUsed` TEXT, `cached` TEXT NOT NULL, `facilitySpaces` TEXT, `isInWelfarePilot` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`structureNumber`))");
    SQLite.execSQL(connection, "INSERT INTO `_new_Facility` (`structureNumber`,`address`,`name`,`localName`,`localIdNumber`,`serviceProviderId`,`customerId`,`dtaAreaUnitNumber`,`latitude`,`longitude`,`fmGroupOfficePhoneNumber`,`fmGroupOfficeFaxNumber`,`fmGroupOfficeMobilePhoneNumber`,`fmGroupOfficeEmailAddress`,`emergencyPhoneNumber`,`units`,`restrictIssueCreation`,`isUserFacility`,`lastUsed`,`cached`,`facilitySpaces`,`isInWelfarePilot`) SELECT `structureNumber`,`address`,`name`,`localName`,`localIdNumber`,`serviceProviderId`,`customerId`,`dtaAreaUnitNumber`,`latitude`,`longitude`,`fmGroupOfficePhoneNumber`,`fmGroupOfficeFaxNumber`,`fmGroupOfficeMobilePhoneNumber`,`fmGroupOfficeEmailAddress`,`emergencyPhoneNumber`,`units`,`restrictIssueCreation`,`isUserFacility`,`lastUsed`,`cached`,`facilitySpaces`,`isInWelfarePilot` FROM `Facility`");
    // Dropping only after the copy keeps the rows; the rename must follow the drop, because the
    // Facility name is taken until then.
    SQLite.execSQL(connection, "DROP TABLE `Facility`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_Facility` RENAME TO `Facility`");
    callback.onPostMigrate(connection);
  }
}
