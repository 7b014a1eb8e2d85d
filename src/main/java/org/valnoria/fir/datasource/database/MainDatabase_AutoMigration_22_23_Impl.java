/*
 * Upgrades 22 to 23 by moving UnitIssueType's rows into a new table named IssueType, keyed on
 * issueTypeId, locationId and language. The copy is positional, so each row's unitNumber value
 * lands in locationId. The old table is then dropped, the new one renamed, and the
 * MigrateAutoMigrate23 hook runs last.
 */
package org.valnoria.fir.datasource.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import org.valnoria.fir.datasource.database.migrate.MigrateAutoMigrate23;

public final class MainDatabase_AutoMigration_22_23_Impl extends Migration {
  public static final int $stable = 8;
  private final AutoMigrationSpec callback = new MigrateAutoMigrate23();

  public MainDatabase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public final void migrate(SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_IssueType` (`issueTypeId` INTEGER NOT NULL, `localizedIssueTypeName` TEXT NOT NULL, `translationKey` TEXT NOT NULL, `parentIssueTypeId` INTEGER NOT NULL, `serviceLevelAgreementInDays` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `language` TEXT NOT NULL, `earliestProposableCompletionDate` TEXT, PRIMARY KEY(`issueTypeId`, `locationId`, `language`))");
    // Old rows sharing issueTypeId, unitNumber and language would collide on the new composite key
    // and make this INSERT fail.
    SQLite.execSQL(connection, "INSERT INTO `_new_IssueType` (`issueTypeId`,`localizedIssueTypeName`,`translationKey`,`parentIssueTypeId`,`serviceLevelAgreementInDays`,`locationId`,`language`,`earliestProposableCompletionDate`) SELECT `issueTypeId`,`localizedIssueTypeName`,`translationKey`,`parentIssueTypeId`,`serviceLevelAgreementInDays`,`unitNumber`,`language`,`earliestProposableCompletionDate` FROM `UnitIssueType`");
    // After this step no table named UnitIssueType remains.
    SQLite.execSQL(connection, "DROP TABLE `UnitIssueType`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_IssueType` RENAME TO `IssueType`");
    callback.onPostMigrate(connection);
  }
}
