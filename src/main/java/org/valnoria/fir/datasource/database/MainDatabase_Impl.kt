/*
 * Defines the concrete Room database behind MainDatabase: it describes ten tables, checks an
 * opened file against that description, and hands out one DAO object per DAO type. Room drives the
 * open through the delegate from createOpenDelegate. It calls createAllTables for a new file,
 * applies the steps from createAutoMigrations to a file at versions 19 to 23, and uses
 * onValidateSchema to compare the result with the expected columns and indices. The same ten table
 * names appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means changing all five. DAOs are built lazily
 * around this database instance and shared from then on.
 */
package org.valnoria.fir.datasource.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestDao
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestDao_Impl
import org.valnoria.fir.datasource.database.dataenums.EnumDao
import org.valnoria.fir.datasource.database.dataenums.EnumDao_Impl
import org.valnoria.fir.datasource.database.facility.FacilityDao
import org.valnoria.fir.datasource.database.facility.FacilityDao_Impl
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackDao
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackDao_Impl
import org.valnoria.fir.datasource.database.issue.IssueDao
import org.valnoria.fir.datasource.database.issue.IssueDao_Impl
import org.valnoria.fir.datasource.database.issuetype.IssueTypeDao
import org.valnoria.fir.datasource.database.issuetype.IssueTypeDao_Impl
import org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumDao
import org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumDao_Impl
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentDao
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentDao_Impl
import org.valnoria.fir.datasource.database.user.UserDao
import org.valnoria.fir.datasource.database.user.UserDao_Impl

/**
 * The suppression covers the underscore-prefixed local names used throughout, which the Kotlin
 * naming inspection would otherwise flag; internal keeps the class itself out of sight outside its
 * module.
 */
@Suppress("LocalVariableName")
internal class MainDatabase_Impl : MainDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, which by default synchronizes its first evaluation. The DAO
   * is therefore constructed once, on the first call to its accessor, with this database as its
   * argument, and every later call returns that same instance. Nothing in this class touches these
   * fields during opening.
   */
  private val _changeRequestDao: Lazy<ChangeRequestDao> = lazy {
    ChangeRequestDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _issueTypeDao: Lazy<IssueTypeDao> = lazy {
    IssueTypeDao_Impl(this)
  }

  private val _pendingAttachmentDao: Lazy<PendingAttachmentDao> = lazy {
    PendingAttachmentDao_Impl(this)
  }

  private val _unitIssueTypeChecksumDao: Lazy<UnitIssueTypeChecksumDao> = lazy {
    UnitIssueTypeChecksumDao_Impl(this)
  }

  private val _pendingSubmitFeedbackDao: Lazy<PendingSubmitFeedbackDao> = lazy {
    PendingSubmitFeedbackDao_Impl(this)
  }

  private val _facilityDao: Lazy<FacilityDao> = lazy {
    FacilityDao_Impl(this)
  }

  private val _enumDao: Lazy<EnumDao> = lazy {
    EnumDao_Impl(this)
  }

  private val _issueDao: Lazy<IssueDao> = lazy {
    IssueDao_Impl(this)
  }

  /**
   * Room asks for this delegate when it opens the file; the delegate bundles table creation,
   * dropping, the migration hooks and schema validation for one schema version.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version this code expects and equals the target of the last
    // auto migration, 24. The second string is the same literal that createAllTables writes into
    // room_master_table, so the two must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(24, "8477b20c3cf6119537b80f9ea688446f", "15e96ccf958794fb84ea0ea64970f25d") {
      // Every statement uses IF NOT EXISTS, so running this on a file that already holds some
      // tables creates only the missing ones instead of failing. Column types and NOT NULL flags
      // here must agree with the TableInfo entries in onValidateSchema, or a freshly created file
      // would fail validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        // ApprovedCalling is keyed on name alone, so one row exists per name whatever its category
        // or language.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ApprovedCalling` (`name` TEXT NOT NULL, `category` TEXT NOT NULL, `language` TEXT NOT NULL, `cached` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // changeRequestId and createdTimestamp are nullable while clientGeneratedUuid is the key,
        // so a row can be stored before either of those values is set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChangeRequest` (`changeRequestId` INTEGER, `clientGeneratedUuid` TEXT NOT NULL, `createdTimestamp` TEXT, `details` TEXT NOT NULL, `issueId` INTEGER NOT NULL, `issueUpdateRequestCategoryId` INTEGER NOT NULL, PRIMARY KEY(`clientGeneratedUuid`))")
        // isInWelfarePilot carries DEFAULT false; the matching TableInfo.Column in
        // onValidateSchema records the text "false" as its default, so keep the two in step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Facility` (`structureNumber` TEXT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `localName` TEXT NOT NULL, `localIdNumber` INTEGER NOT NULL, `serviceProviderId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `dtaAreaUnitNumber` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `fmGroupOfficePhoneNumber` TEXT, `fmGroupOfficeFaxNumber` TEXT, `fmGroupOfficeMobilePhoneNumber` TEXT, `fmGroupOfficeEmailAddress` TEXT, `emergencyPhoneNumber` TEXT, `units` TEXT NOT NULL, `restrictIssueCreation` INTEGER NOT NULL, `isUserFacility` INTEGER NOT NULL, `lastUsed` TEXT, `cached` TEXT NOT NULL, `facilitySpaces` TEXT, `isInWelfarePilot` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`structureNumber`))")
        // FeedbackOptionsEnum and IssueStatusEnum share the same six-column layout keyed on id
        // alone, so each id has one row regardless of language.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackOptionsEnum` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `language` TEXT NOT NULL, `parentID` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `cached` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Issue rows are keyed by the TEXT uuid; issueId is nullable and is made unique separately
        // by the index on the next line.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Issue` (`uuid` TEXT NOT NULL, `issueId` INTEGER, `version` INTEGER NOT NULL, `reportedByName` TEXT NOT NULL, `reportedByPhone` TEXT NOT NULL, `reportedByEmail` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `location` TEXT NOT NULL, `structureNumber` TEXT NOT NULL, `attachmentIds` TEXT NOT NULL, `notifyEmails` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `observed` TEXT NOT NULL, `created` TEXT, `modifiedDate` TEXT, `actualResolution` TEXT, `createdByCurrentUser` INTEGER NOT NULL, `resolution` TEXT, `cached` TEXT NOT NULL, `needsSync` INTEGER NOT NULL, `syncTries` INTEGER NOT NULL, `uploadAction` TEXT NOT NULL, `feedbackSubmitted` INTEGER NOT NULL, `expectedCompletionDate` TEXT, `userRequestedADateChange` INTEGER NOT NULL, `requestedCompletionDate` TEXT, `requestedCompletionDateExplanation` TEXT, `showExpectedCompletionDateChangeMessage` INTEGER NOT NULL, `facilityId` TEXT, PRIMARY KEY(`uuid`))")
        // SQLite treats NULLs as distinct in a unique index, so any number of Issue rows may have
        // issueId NULL. Two rows with issueId 7, however, make the second write break the
        // constraint unless the statement's conflict clause says otherwise.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Issue_issueId` ON `Issue` (`issueId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IssueStatusEnum` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `language` TEXT NOT NULL, `parentID` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `cached` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The three-column key lets the same issueTypeId exist once per locationId and language
        // pair; for example, id 3 at one location in two languages gives two rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IssueType` (`issueTypeId` INTEGER NOT NULL, `localizedIssueTypeName` TEXT NOT NULL, `translationKey` TEXT NOT NULL, `parentIssueTypeId` INTEGER NOT NULL, `serviceLevelAgreementInDays` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `language` TEXT NOT NULL, `earliestProposableCompletionDate` TEXT, PRIMARY KEY(`issueTypeId`, `locationId`, `language`))")
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in this table, so a
        // deleted row's id is not reused. The delete column is quoted with backticks because it is
        // an SQL keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PendingAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueUUID` TEXT NOT NULL, `attachment` TEXT NOT NULL, `attachmentId` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `needsSync` INTEGER NOT NULL)")
        // issueUUID is the whole primary key, so at most one pending feedback row exists per issue
        // uuid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PendingSubmitFeedback` (`issueUUID` TEXT NOT NULL, `positiveFeedback` INTEGER NOT NULL, `optionId` INTEGER, `message` TEXT, PRIMARY KEY(`issueUUID`))")
        // The composite key allows one checksum row per unitNumber and language pair.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UnitIssueTypeChecksum` (`unitNumber` INTEGER NOT NULL, `language` TEXT NOT NULL, `checksum` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `language`))")
        // room_master_table holds the value Room compares on later opens to see whether the file
        // matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed id keeps a single row, so running creation again
        // overwrites the stored value instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8477b20c3cf6119537b80f9ea688446f')")
      }

      // Drops the ten entity tables, and under SQLite's DROP TABLE each table's own indexes, such
      // as index_Issue_issueId, go with it. room_master_table is not touched here. Room calls this
      // when it rebuilds the file instead of migrating it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ApprovedCalling`")
        connection.execSQL("DROP TABLE IF EXISTS `ChangeRequest`")
        connection.execSQL("DROP TABLE IF EXISTS `Facility`")
        connection.execSQL("DROP TABLE IF EXISTS `FeedbackOptionsEnum`")
        connection.execSQL("DROP TABLE IF EXISTS `Issue`")
        connection.execSQL("DROP TABLE IF EXISTS `IssueStatusEnum`")
        connection.execSQL("DROP TABLE IF EXISTS `IssueType`")
        connection.execSQL("DROP TABLE IF EXISTS `PendingAttachment`")
        connection.execSQL("DROP TABLE IF EXISTS `PendingSubmitFeedback`")
        connection.execSQL("DROP TABLE IF EXISTS `UnitIssueTypeChecksum`")
      }

      // No rows or extra objects are added after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hands the open connection to the invalidation tracker built by createInvalidationTracker,
      // so changes to the ten tracked tables can reach its observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before the first migration step and removes the triggers Room uses to keep full-text
      // tables in sync, so tables can be altered without them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after the migration steps.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the ten tables one by one in a fixed alphabetical order. For each, it builds the
      // expected TableInfo from literals and reads the actual one from the file; the first
      // mismatch returns false with a message, so later tables are not examined. Room treats a
      // false result as an error and does not complete the open, which is how a missing or altered
      // column surfaces.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Map keys are the column names, and the comparison is between maps, so the order of the
        // put calls carries no meaning, but every column in createAllTables needs an entry.
        val _columnsApprovedCalling: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // TableInfo.Column takes the name, SQL type, not-null flag, primary key position, default
        // value and origin. Position 1 marks name as the sole key column, while 0 marks a column
        // outside the key.
        _columnsApprovedCalling.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApprovedCalling.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApprovedCalling.put("language", TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApprovedCalling.put("cached", TableInfo.Column("cached", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indices are expected for this table, so either one, if present on
        // the file, makes the comparison below fail.
        val _foreignKeysApprovedCalling: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesApprovedCalling: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoApprovedCalling: TableInfo = TableInfo("ApprovedCalling", _columnsApprovedCalling, _foreignKeysApprovedCalling, _indicesApprovedCalling)
        // TableInfo.read queries the live connection, so the result reflects whatever the file
        // holds after creation or migration, including a table that is absent.
        val _existingApprovedCalling: TableInfo = TableInfo.read(connection, "ApprovedCalling")
        if (!_infoApprovedCalling.equals(_existingApprovedCalling)) {
          // The message names the table and entity class, then prints the expected description
          // after "Expected:" and the read one after "Found:". trimMargin strips everything up to
          // each leading bar, so the source indentation does not appear.
          return ValidationResult(false, """
              |ApprovedCalling(org.valnoria.fir.datasource.database.user.ApprovedCallingEntity).
              | Expected:
              |""".trimMargin() + _infoApprovedCalling + """
              |
              | Found:
              |""".trimMargin() + _existingApprovedCalling)
        }
        // ChangeRequest: only clientGeneratedUuid has key position 1, and changeRequestId and
        // createdTimestamp are the two nullable columns, matching the CREATE statement.
        val _columnsChangeRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChangeRequest.put("changeRequestId", TableInfo.Column("changeRequestId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeRequest.put("clientGeneratedUuid", TableInfo.Column("clientGeneratedUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeRequest.put("createdTimestamp", TableInfo.Column("createdTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeRequest.put("details", TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeRequest.put("issueId", TableInfo.Column("issueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeRequest.put("issueUpdateRequestCategoryId", TableInfo.Column("issueUpdateRequestCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChangeRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChangeRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChangeRequest: TableInfo = TableInfo("ChangeRequest", _columnsChangeRequest, _foreignKeysChangeRequest, _indicesChangeRequest)
        val _existingChangeRequest: TableInfo = TableInfo.read(connection, "ChangeRequest")
        if (!_infoChangeRequest.equals(_existingChangeRequest)) {
          return ValidationResult(false, """
              |ChangeRequest(org.valnoria.fir.datasource.database.changerequest.ChangeRequestEntity).
              | Expected:
              |""".trimMargin() + _infoChangeRequest + """
              |
              | Found:
              |""".trimMargin() + _existingChangeRequest)
        }
        // Facility expects 22 columns. Nine are nullable: latitude, longitude, the four
        // fmGroupOffice fields, emergencyPhoneNumber, lastUsed and facilitySpaces.
        val _columnsFacility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFacility.put("structureNumber", TableInfo.Column("structureNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("localName", TableInfo.Column("localName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("localIdNumber", TableInfo.Column("localIdNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("serviceProviderId", TableInfo.Column("serviceProviderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("customerId", TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("dtaAreaUnitNumber", TableInfo.Column("dtaAreaUnitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("fmGroupOfficePhoneNumber", TableInfo.Column("fmGroupOfficePhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("fmGroupOfficeFaxNumber", TableInfo.Column("fmGroupOfficeFaxNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("fmGroupOfficeMobilePhoneNumber", TableInfo.Column("fmGroupOfficeMobilePhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("fmGroupOfficeEmailAddress", TableInfo.Column("fmGroupOfficeEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("emergencyPhoneNumber", TableInfo.Column("emergencyPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("units", TableInfo.Column("units", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("restrictIssueCreation", TableInfo.Column("restrictIssueCreation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("isUserFacility", TableInfo.Column("isUserFacility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("lastUsed", TableInfo.Column("lastUsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("cached", TableInfo.Column("cached", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFacility.put("facilitySpaces", TableInfo.Column("facilitySpaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The text "false" is the expected default, the same token written after DEFAULT in
        // createAllTables.
        _columnsFacility.put("isInWelfarePilot", TableInfo.Column("isInWelfarePilot", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFacility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFacility: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFacility: TableInfo = TableInfo("Facility", _columnsFacility, _foreignKeysFacility, _indicesFacility)
        val _existingFacility: TableInfo = TableInfo.read(connection, "Facility")
        if (!_infoFacility.equals(_existingFacility)) {
          return ValidationResult(false, """
              |Facility(org.valnoria.fir.datasource.database.facility.FacilityEntity).
              | Expected:
              |""".trimMargin() + _infoFacility + """
              |
              | Found:
              |""".trimMargin() + _existingFacility)
        }
        // This table and IssueStatusEnum further down describe identical column sets; only the
        // table name and entity class in the message differ.
        val _columnsFeedbackOptionsEnum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFeedbackOptionsEnum.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedbackOptionsEnum.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedbackOptionsEnum.put("language", TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedbackOptionsEnum.put("parentID", TableInfo.Column("parentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedbackOptionsEnum.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedbackOptionsEnum.put("cached", TableInfo.Column("cached", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeedbackOptionsEnum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeedbackOptionsEnum: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeedbackOptionsEnum: TableInfo = TableInfo("FeedbackOptionsEnum", _columnsFeedbackOptionsEnum, _foreignKeysFeedbackOptionsEnum, _indicesFeedbackOptionsEnum)
        val _existingFeedbackOptionsEnum: TableInfo = TableInfo.read(connection, "FeedbackOptionsEnum")
        if (!_infoFeedbackOptionsEnum.equals(_existingFeedbackOptionsEnum)) {
          return ValidationResult(false, """
              |FeedbackOptionsEnum(org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity).
              | Expected:
              |""".trimMargin() + _infoFeedbackOptionsEnum + """
              |
              | Found:
              |""".trimMargin() + _existingFeedbackOptionsEnum)
        }
        // Issue expects 31 columns plus one index, the only table here whose index set is not
        // empty.
        val _columnsIssue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIssue.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // issueId is the nullable column that index_Issue_issueId makes unique, matching both the
        // CREATE TABLE and CREATE INDEX statements.
        _columnsIssue.put("issueId", TableInfo.Column("issueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("reportedByName", TableInfo.Column("reportedByName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("reportedByPhone", TableInfo.Column("reportedByPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("reportedByEmail", TableInfo.Column("reportedByEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("location", TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("structureNumber", TableInfo.Column("structureNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("attachmentIds", TableInfo.Column("attachmentIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("notifyEmails", TableInfo.Column("notifyEmails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("typeId", TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("statusId", TableInfo.Column("statusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("observed", TableInfo.Column("observed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("created", TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("modifiedDate", TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("actualResolution", TableInfo.Column("actualResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("createdByCurrentUser", TableInfo.Column("createdByCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("resolution", TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("cached", TableInfo.Column("cached", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("needsSync", TableInfo.Column("needsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("syncTries", TableInfo.Column("syncTries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("uploadAction", TableInfo.Column("uploadAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("feedbackSubmitted", TableInfo.Column("feedbackSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("expectedCompletionDate", TableInfo.Column("expectedCompletionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("userRequestedADateChange", TableInfo.Column("userRequestedADateChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("requestedCompletionDate", TableInfo.Column("requestedCompletionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("requestedCompletionDateExplanation", TableInfo.Column("requestedCompletionDateExplanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("showExpectedCompletionDateChangeMessage", TableInfo.Column("showExpectedCompletionDateChangeMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssue.put("facilityId", TableInfo.Column("facilityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIssue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIssue: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index entry records its name, a unique flag of true, the single column issueId and
        // ascending order. Its name must stay exactly index_Issue_issueId, as written in
        // createAllTables, since the read index is matched against it.
        _indicesIssue.add(TableInfo.Index("index_Issue_issueId", true, listOf("issueId"), listOf("ASC")))
        val _infoIssue: TableInfo = TableInfo("Issue", _columnsIssue, _foreignKeysIssue, _indicesIssue)
        val _existingIssue: TableInfo = TableInfo.read(connection, "Issue")
        if (!_infoIssue.equals(_existingIssue)) {
          return ValidationResult(false, """
              |Issue(org.valnoria.fir.datasource.database.issue.IssueEntity).
              | Expected:
              |""".trimMargin() + _infoIssue + """
              |
              | Found:
              |""".trimMargin() + _existingIssue)
        }
        val _columnsIssueStatusEnum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIssueStatusEnum.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueStatusEnum.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueStatusEnum.put("language", TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueStatusEnum.put("parentID", TableInfo.Column("parentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueStatusEnum.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueStatusEnum.put("cached", TableInfo.Column("cached", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIssueStatusEnum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIssueStatusEnum: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIssueStatusEnum: TableInfo = TableInfo("IssueStatusEnum", _columnsIssueStatusEnum, _foreignKeysIssueStatusEnum, _indicesIssueStatusEnum)
        val _existingIssueStatusEnum: TableInfo = TableInfo.read(connection, "IssueStatusEnum")
        if (!_infoIssueStatusEnum.equals(_existingIssueStatusEnum)) {
          return ValidationResult(false, """
              |IssueStatusEnum(org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity).
              | Expected:
              |""".trimMargin() + _infoIssueStatusEnum + """
              |
              | Found:
              |""".trimMargin() + _existingIssueStatusEnum)
        }
        val _columnsIssueType: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1, 2 and 3 on issueTypeId, locationId and language follow the order in
        // PRIMARY KEY(issueTypeId, locationId, language); earliestProposableCompletionDate is the
        // only nullable column.
        _columnsIssueType.put("issueTypeId", TableInfo.Column("issueTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("localizedIssueTypeName", TableInfo.Column("localizedIssueTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("translationKey", TableInfo.Column("translationKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("parentIssueTypeId", TableInfo.Column("parentIssueTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("serviceLevelAgreementInDays", TableInfo.Column("serviceLevelAgreementInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("locationId", TableInfo.Column("locationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("language", TableInfo.Column("language", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIssueType.put("earliestProposableCompletionDate", TableInfo.Column("earliestProposableCompletionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIssueType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIssueType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIssueType: TableInfo = TableInfo("IssueType", _columnsIssueType, _foreignKeysIssueType, _indicesIssueType)
        val _existingIssueType: TableInfo = TableInfo.read(connection, "IssueType")
        if (!_infoIssueType.equals(_existingIssueType)) {
          return ValidationResult(false, """
              |IssueType(org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity).
              | Expected:
              |""".trimMargin() + _infoIssueType + """
              |
              | Found:
              |""".trimMargin() + _existingIssueType)
        }
        val _columnsPendingAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the sole key column at position 1; every column of this table is not null.
        _columnsPendingAttachment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingAttachment.put("issueUUID", TableInfo.Column("issueUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingAttachment.put("attachment", TableInfo.Column("attachment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingAttachment.put("attachmentId", TableInfo.Column("attachmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingAttachment.put("delete", TableInfo.Column("delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingAttachment.put("needsSync", TableInfo.Column("needsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPendingAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingAttachment: TableInfo = TableInfo("PendingAttachment", _columnsPendingAttachment, _foreignKeysPendingAttachment, _indicesPendingAttachment)
        val _existingPendingAttachment: TableInfo = TableInfo.read(connection, "PendingAttachment")
        if (!_infoPendingAttachment.equals(_existingPendingAttachment)) {
          return ValidationResult(false, """
              |PendingAttachment(org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentEntity).
              | Expected:
              |""".trimMargin() + _infoPendingAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingPendingAttachment)
        }
        // positiveFeedback is required, while optionId and message are the two nullable columns.
        val _columnsPendingSubmitFeedback: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPendingSubmitFeedback.put("issueUUID", TableInfo.Column("issueUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSubmitFeedback.put("positiveFeedback", TableInfo.Column("positiveFeedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSubmitFeedback.put("optionId", TableInfo.Column("optionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSubmitFeedback.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPendingSubmitFeedback: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingSubmitFeedback: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingSubmitFeedback: TableInfo = TableInfo("PendingSubmitFeedback", _columnsPendingSubmitFeedback, _foreignKeysPendingSubmitFeedback, _indicesPendingSubmitFeedback)
        val _existingPendingSubmitFeedback: TableInfo = TableInfo.read(connection, "PendingSubmitFeedback")
        if (!_infoPendingSubmitFeedback.equals(_existingPendingSubmitFeedback)) {
          return ValidationResult(false, """
              |PendingSubmitFeedback(org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackEntity).
              | Expected:
              |""".trimMargin() + _infoPendingSubmitFeedback + """
              |
              | Found:
              |""".trimMargin() + _existingPendingSubmitFeedback)
        }
        // The two-column key puts unitNumber at position 1 and language at position 2, matching
        // PRIMARY KEY(unitNumber, language).
        val _columnsUnitIssueTypeChecksum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnitIssueTypeChecksum.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitIssueTypeChecksum.put("language", TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitIssueTypeChecksum.put("checksum", TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnitIssueTypeChecksum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnitIssueTypeChecksum: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnitIssueTypeChecksum: TableInfo = TableInfo("UnitIssueTypeChecksum", _columnsUnitIssueTypeChecksum, _foreignKeysUnitIssueTypeChecksum, _indicesUnitIssueTypeChecksum)
        val _existingUnitIssueTypeChecksum: TableInfo = TableInfo.read(connection, "UnitIssueTypeChecksum")
        if (!_infoUnitIssueTypeChecksum.equals(_existingUnitIssueTypeChecksum)) {
          return ValidationResult(false, """
              |UnitIssueTypeChecksum(org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumEntity).
              | Expected:
              |""".trimMargin() + _infoUnitIssueTypeChecksum + """
              |
              | Found:
              |""".trimMargin() + _existingUnitIssueTypeChecksum)
        }
        // This is reached only when all ten tables matched; a valid result carries no message.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers all ten entity tables by their SQL names so observers can be told when rows change.
   * Both maps are empty because no full-text shadow tables or views are declared; a new table must
   * be added to the name list to be observed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ApprovedCalling", "ChangeRequest", "Facility", "FeedbackOptionsEnum", "Issue", "IssueStatusEnum", "IssueType", "PendingAttachment", "PendingSubmitFeedback", "UnitIssueTypeChecksum")
  }

  /**
   * performClear deletes rows from each listed table while keeping the tables and their schema;
   * only the names passed here are cleared.
   */
  public override fun clearAllTables() {
    super.performClear(true, "ApprovedCalling", "ChangeRequest", "Facility", "FeedbackOptionsEnum", "Issue", "IssueStatusEnum", "IssueType", "PendingAttachment", "PendingSubmitFeedback", "UnitIssueTypeChecksum")
  }

  /**
   * Lists every DAO type with an empty list, meaning no DAO declares a type converter that has to
   * be supplied when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ChangeRequestDao::class, emptyList())
    _typeConvertersMap.put(EnumDao::class, emptyList())
    _typeConvertersMap.put(FacilityDao::class, emptyList())
    _typeConvertersMap.put(IssueDao::class, emptyList())
    _typeConvertersMap.put(IssueTypeDao::class, emptyList())
    _typeConvertersMap.put(PendingAttachmentDao::class, emptyList())
    _typeConvertersMap.put(PendingSubmitFeedbackDao::class, emptyList())
    _typeConvertersMap.put(UnitIssueTypeChecksumDao::class, emptyList())
    _typeConvertersMap.put(UserDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty because none of the auto migrations below takes a spec object, so the
   * autoMigrationSpecs map passed to createAutoMigrations is not read.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns one step per version pair from 19 to 24 with no gaps. A file at version 21, for
   * example, reaches 24 through 21 to 22, 22 to 23 and 23 to 24. No auto migration starts below
   * 19.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The 19 to 20 and 23 to 24 steps receive their start and end versions as constructor
    // arguments, while the three steps in between take none.
    _autoMigrations.add(MainDatabase_AutoMigration_19_20_Impl(
        19, 20))
    _autoMigrations.add(MainDatabase_AutoMigration_20_21_Impl())
    _autoMigrations.add(MainDatabase_AutoMigration_21_22_Impl())
    _autoMigrations.add(MainDatabase_AutoMigration_22_23_Impl())
    _autoMigrations.add(MainDatabase_AutoMigration_23_24_Impl(
        23, 24))
    return _autoMigrations
  }

  /**
   * All nine accessors read the lazy fields at the top of the class, so repeated calls return the
   * same DAO instance.
   */
  public override fun changeRequestDao(): ChangeRequestDao = _changeRequestDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun issueTypeDao(): IssueTypeDao = _issueTypeDao.value

  public override fun pendingAttachmentDao(): PendingAttachmentDao = _pendingAttachmentDao.value

  public override fun unitIssueTypeChecksumDao(): UnitIssueTypeChecksumDao = _unitIssueTypeChecksumDao.value

  public override fun pendingSubmitFeedbackDao(): PendingSubmitFeedbackDao = _pendingSubmitFeedbackDao.value

  public override fun facilityDao(): FacilityDao = _facilityDao.value

  public override fun enumDao(): EnumDao = _enumDao.value

  public override fun issueDao(): IssueDao = _issueDao.value
}
