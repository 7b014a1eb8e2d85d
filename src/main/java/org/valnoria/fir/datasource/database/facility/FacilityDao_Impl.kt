/*
 * Stores and reads facility records in the Facility table of a Room database, working directly on
 * SQLite statements. Writes go through one insert adapter that binds all 22 entity fields by
 * position with INSERT OR REPLACE. Readers turn each result row back into a FacilityEntity or
 * FacilityContact, using the same three converters for units, date-times and facility spaces.
 * Suspending methods run through performSuspending, with writes inside a transaction and reads
 * outside one. The two Flow methods use createFlow on the Facility table, so they run their query
 * again after that table changes.
 */
package org.valnoria.fir.datasource.database.facility

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.fir.datasource.data.FacilityContact
import org.valnoria.fir.datasource.database.converter.DateTimeTextConverter
import org.valnoria.fir.datasource.database.converter.FacilitySpacesTypeConverter
import org.valnoria.fir.datasource.database.converter.StringListTypeConverter

/**
 * Implements FacilityDao on the RoomDatabase passed in. The database handle, insert adapter and
 * converters are set once at construction and then only read. The row decoding in
 * fetchFacilityById, facilitiesFlow, findRecentFacilities and findUserFacilities follows the same
 * steps. A change to the table's columns must therefore be made in all four readers and in the
 * adapter's createQuery and bind.
 */
@Suppress("UNCHECKED_CAST")
public class FacilityDao_Impl(
  __db: RoomDatabase,
) : FacilityDao {
  /**
   * Database that every method in this class runs against; it is assigned from the constructor
   * parameter of the same name in init.
   */
  private val __db: RoomDatabase

  /**
   * Built in init. upsert and upsertAll both insert through it, so its SQL and bind order decide
   * how every entity is written.
   */
  private val __insertAdapterOfFacilityEntity: EntityInsertAdapter<FacilityEntity>

  /**
   * Refers to the StringListTypeConverter object itself, with no constructor call. It turns the
   * stored units text back into a list when rows are read.
   */
  private val __stringListTypeConverter: StringListTypeConverter = StringListTypeConverter

  /**
   * Converts lastUsed and cached between LocalDateTime and text. bind writes with
   * fromLocalDateTimeToString, and every reader parses with fromStringToLocalDateTime.
   */
  private val __dateTimeTextConverter: DateTimeTextConverter = DateTimeTextConverter()

  /**
   * Turns facilitySpaces into text with fromSpacesToJson when binding, and back with
   * fromJsonToSpaces when reading.
   */
  private val __facilitySpacesTypeConverter: FacilitySpacesTypeConverter = FacilitySpacesTypeConverter()

  init {
    // The constructor parameter shadows the property here, so this. is needed to assign the field
    // rather than the parameter.
    this.__db = __db
    // The adapter pairs one SQL string with a bind routine. The insert calls in upsert and
    // upsertAll pass it a connection and one or more entities to write.
    this.__insertAdapterOfFacilityEntity = object : EntityInsertAdapter<FacilityEntity>() {
      // The column list and the 22 placeholders must stay in step with bind: the names here take
      // positions 1 to 22 in this order. When a row conflicts on a unique or primary key
      // constraint, SQLite replaces the old row with this one, so upsert either adds or
      // overwrites.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Facility` (`structureNumber`,`address`,`name`,`localName`,`localIdNumber`,`serviceProviderId`,`customerId`,`dtaAreaUnitNumber`,`latitude`,`longitude`,`fmGroupOfficePhoneNumber`,`fmGroupOfficeFaxNumber`,`fmGroupOfficeMobilePhoneNumber`,`fmGroupOfficeEmailAddress`,`emergencyPhoneNumber`,`units`,`restrictIssueCreation`,`isUserFacility`,`lastUsed`,`cached`,`facilitySpaces`,`isInWelfarePilot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field at the index of its column in createQuery. The four text fields and the
      // four Long ids are bound directly. Every nullable field gets bindNull when absent.
      protected override fun bind(statement: SQLiteStatement, entity: FacilityEntity) {
        statement.bindText(1, entity.structureNumber)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.localName)
        statement.bindLong(5, entity.localIdNumber)
        statement.bindLong(6, entity.serviceProviderId)
        statement.bindLong(7, entity.customerId)
        statement.bindLong(8, entity.dtaAreaUnitNumber)
        // Missing coordinates are written as SQL NULL rather than a default number, so readers can
        // tell an absent position from 0.0.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLongitude)
        }
        // The four office contact fields and the emergency number, at positions 11 to 15, follow
        // the same rule: NULL when absent, text otherwise.
        val _tmpFmGroupOfficePhoneNumber: String? = entity.fmGroupOfficePhoneNumber
        if (_tmpFmGroupOfficePhoneNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFmGroupOfficePhoneNumber)
        }
        val _tmpFmGroupOfficeFaxNumber: String? = entity.fmGroupOfficeFaxNumber
        if (_tmpFmGroupOfficeFaxNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFmGroupOfficeFaxNumber)
        }
        val _tmpFmGroupOfficeMobilePhoneNumber: String? = entity.fmGroupOfficeMobilePhoneNumber
        if (_tmpFmGroupOfficeMobilePhoneNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpFmGroupOfficeMobilePhoneNumber)
        }
        val _tmpFmGroupOfficeEmailAddress: String? = entity.fmGroupOfficeEmailAddress
        if (_tmpFmGroupOfficeEmailAddress == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpFmGroupOfficeEmailAddress)
        }
        val _tmpEmergencyPhoneNumber: String? = entity.emergencyPhoneNumber
        if (_tmpEmergencyPhoneNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpEmergencyPhoneNumber)
        }
        // Units are joined with "|", so listOf("A", "B") is stored as "A|B". A null list and an
        // empty list both become the empty string, so this column is never bound as NULL. The
        // readers rely on that when they call getText on it without a null check.
        val _tmp: String? = entity.units?.joinToString(separator = "|")
        statement.bindText(16, _tmp ?: "")
        // Booleans are stored as 1 for true and 0 for false. findUserFacilities relies on this
        // when it filters on isUserFacility = 1.
        val _tmp_1: Int = if (entity.restrictIssueCreation) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isUserFacility) 1 else 0
        statement.bindLong(18, _tmp_2.toLong())
        // When the converter returns null, the column gets NULL. For cached, at index 20, a NULL
        // makes every reader throw, because the readers require a non-null cached value.
        val _tmp_3: String? = __dateTimeTextConverter.fromLocalDateTimeToString(entity.lastUsed)
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_3)
        }
        val _tmp_4: String? = __dateTimeTextConverter.fromLocalDateTimeToString(entity.cached)
        if (_tmp_4 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_4)
        }
        // Spaces are written as JSON text from the converter, and a null result is written as
        // NULL. Readers pass that NULL back to fromJsonToSpaces unchanged.
        val _tmp_5: String? = __facilitySpacesTypeConverter.fromSpacesToJson(entity.facilitySpaces)
        if (_tmp_5 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_5)
        }
        // Stored as 0 or 1 like the other Boolean columns, and read back as true for any non-zero
        // value.
        val _tmp_6: Int = if (entity.isInWelfarePilot) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
      }
    }
  }

  /**
   * Writes one entity through the adapter's INSERT OR REPLACE. The false, true arguments run it as
   * a non-read-only call inside a transaction.
   */
  public override suspend fun upsert(facility: FacilityEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfFacilityEntity.insert(_connection, facility)
  }

  /**
   * Inserts every entity in the list through the adapter within one transaction. An exception from
   * any insert rolls back the whole batch, and an empty list writes nothing.
   */
  public override suspend fun upsertAll(facility: List<FacilityEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFacilityEntity.insert(_connection, facility)
  }

  /**
   * Deletes every row whose structureNumber is not in the given list, keeping only the listed
   * facilities. The placeholder text is sized to the list, so three numbers give NOT IN (?,?,?).
   * With an empty list the SQL is NOT IN (), which SQLite accepts and treats as true for every
   * row, so all facilities are deleted.
   */
  public override suspend fun deleteUnNeededFacilities(structureNumbers: List<String>): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Facility WHERE structureNumber NOT IN (")
    val _inputSize: Int = structureNumbers.size
    // one "?" per structure number, comma separated
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // The comma is skipped after the last placeholder, so n items yield n question marks and n-1
      // commas. For n = 2 that is "?,?".
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared from SQL built for this exact list size, so it is made again on
    // each call. Every list item becomes one SQLite host parameter.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1, so the k-th number in the list fills the k-th
    // placeholder.
    var _argIndex: Int = 1
    for (_item: String in structureNumbers) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    // A single step runs the DELETE. The null value is discarded because the method returns Unit.
    // finally closes the statement even when step throws.
    try {
      _stmt.step()
      null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every structureNumber, read-only and outside a transaction. There is no ORDER BY, so
   * SQLite chooses the order, and an empty table gives an empty list.
   */
  public override suspend fun findAllStructureNumbers(): List<String> = performSuspending(__db,
      true, false) { _connection ->
    _connection.prepare("SELECT structureNumber FROM Facility").use { _stmt ->
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        // Column 0 is the only selected column. It is read with getText and no null check, one
        // String per row.
        _result.add(_stmt.getText(0))
      }
      _result
    }
  }

  /**
   * Deletes the rows whose structureNumber matches any given id. joinToString maps each id to "?",
   * so ids [a, b] give IN (?,?), with a bound at 1 and b at 2. An empty list gives IN (), which
   * matches no row, so nothing is deleted.
   */
  public override suspend fun deleteFacilities(facilityIds: List<String>): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM Facility WHERE structureNumber IN (" + facilityIds.joinToString(",") { "?" } + ")"
    // use closes the statement after the single step, including when binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      facilityIds.forEachIndexed { _i, _item -> _stmt.bindText(_i + 1, _item) }
      _stmt.step()
    }
  }

  /**
   * Looks up one facility by structureNumber and returns null when no row matches. LIMIT 1 and a
   * single step mean only the first matching row is read.
   */
  public override suspend fun fetchFacilityById(structureNumber: String): FacilityEntity? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM Facility WHERE structureNumber = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, structureNumber)
      // Column positions are looked up by name on the prepared statement, so they follow the
      // table's actual column order for SELECT *. A missing column throws here, before any row is
      // read.
      val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
      val _columnIndexOfLocalIdNumber: Int = getColumnIndexOrThrow(_stmt, "localIdNumber")
      val _columnIndexOfServiceProviderId: Int = getColumnIndexOrThrow(_stmt, "serviceProviderId")
      val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
      val _columnIndexOfDtaAreaUnitNumber: Int = getColumnIndexOrThrow(_stmt, "dtaAreaUnitNumber")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfFmGroupOfficePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
          "fmGroupOfficePhoneNumber")
      val _columnIndexOfFmGroupOfficeFaxNumber: Int = getColumnIndexOrThrow(_stmt,
          "fmGroupOfficeFaxNumber")
      val _columnIndexOfFmGroupOfficeMobilePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
          "fmGroupOfficeMobilePhoneNumber")
      val _columnIndexOfFmGroupOfficeEmailAddress: Int = getColumnIndexOrThrow(_stmt,
          "fmGroupOfficeEmailAddress")
      val _columnIndexOfEmergencyPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
          "emergencyPhoneNumber")
      val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_stmt, "units")
      val _columnIndexOfRestrictIssueCreation: Int = getColumnIndexOrThrow(_stmt, "restrictIssueCreation")
      val _columnIndexOfIsUserFacility: Int = getColumnIndexOrThrow(_stmt, "isUserFacility")
      val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
      val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
      val _columnIndexOfFacilitySpaces: Int = getColumnIndexOrThrow(_stmt, "facilitySpaces")
      val _columnIndexOfIsInWelfarePilot: Int = getColumnIndexOrThrow(_stmt, "isInWelfarePilot")
      // Declared without a value so that both branches below must assign it exactly once.
      val _result: FacilityEntity?
      if (_stmt.step()) {
        val _tmpStructureNumber: String
        // Non-null text and Long columns are read without a null check. The entity's non-null
        // types depend on these columns never holding NULL.
        _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpLocalName: String
        _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
        val _tmpLocalIdNumber: Long
        _tmpLocalIdNumber = _stmt.getLong(_columnIndexOfLocalIdNumber)
        val _tmpServiceProviderId: Long
        _tmpServiceProviderId = _stmt.getLong(_columnIndexOfServiceProviderId)
        val _tmpCustomerId: Long
        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
        val _tmpDtaAreaUnitNumber: Long
        _tmpDtaAreaUnitNumber = _stmt.getLong(_columnIndexOfDtaAreaUnitNumber)
        // Each nullable column is checked with isNull first, so SQL NULL becomes Kotlin null
        // instead of a default such as 0.0 or an empty string.
        val _tmpLatitude: Double?
        if (_stmt.isNull(_columnIndexOfLatitude)) {
          _tmpLatitude = null
        } else {
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        }
        val _tmpLongitude: Double?
        if (_stmt.isNull(_columnIndexOfLongitude)) {
          _tmpLongitude = null
        } else {
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        }
        val _tmpFmGroupOfficePhoneNumber: String?
        if (_stmt.isNull(_columnIndexOfFmGroupOfficePhoneNumber)) {
          _tmpFmGroupOfficePhoneNumber = null
        } else {
          _tmpFmGroupOfficePhoneNumber = _stmt.getText(_columnIndexOfFmGroupOfficePhoneNumber)
        }
        val _tmpFmGroupOfficeFaxNumber: String?
        if (_stmt.isNull(_columnIndexOfFmGroupOfficeFaxNumber)) {
          _tmpFmGroupOfficeFaxNumber = null
        } else {
          _tmpFmGroupOfficeFaxNumber = _stmt.getText(_columnIndexOfFmGroupOfficeFaxNumber)
        }
        val _tmpFmGroupOfficeMobilePhoneNumber: String?
        if (_stmt.isNull(_columnIndexOfFmGroupOfficeMobilePhoneNumber)) {
          _tmpFmGroupOfficeMobilePhoneNumber = null
        } else {
          _tmpFmGroupOfficeMobilePhoneNumber =
              _stmt.getText(_columnIndexOfFmGroupOfficeMobilePhoneNumber)
        }
        val _tmpFmGroupOfficeEmailAddress: String?
        if (_stmt.isNull(_columnIndexOfFmGroupOfficeEmailAddress)) {
          _tmpFmGroupOfficeEmailAddress = null
        } else {
          _tmpFmGroupOfficeEmailAddress = _stmt.getText(_columnIndexOfFmGroupOfficeEmailAddress)
        }
        val _tmpEmergencyPhoneNumber: String?
        if (_stmt.isNull(_columnIndexOfEmergencyPhoneNumber)) {
          _tmpEmergencyPhoneNumber = null
        } else {
          _tmpEmergencyPhoneNumber = _stmt.getText(_columnIndexOfEmergencyPhoneNumber)
        }
        val _tmpUnits: List<String>?
        val _tmp: String
        // units is read as text without a null check and handed to the list converter. bind always
        // writes text here, at least the empty string.
        _tmp = _stmt.getText(_columnIndexOfUnits)
        _tmpUnits = __stringListTypeConverter.fromStringToStringList(_tmp)
        val _tmpRestrictIssueCreation: Boolean
        val _tmp_1: Int
        // Stored 0 or 1 values come back as Long, and any non-zero value counts as true.
        _tmp_1 = _stmt.getLong(_columnIndexOfRestrictIssueCreation).toInt()
        _tmpRestrictIssueCreation = _tmp_1 != 0
        val _tmpIsUserFacility: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsUserFacility).toInt()
        _tmpIsUserFacility = _tmp_2 != 0
        val _tmpLastUsed: LocalDateTime?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfLastUsed)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfLastUsed)
        }
        // lastUsed may be NULL in the row. The null text is passed to the converter, and its
        // result is kept as returned.
        _tmpLastUsed = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_3)
        val _tmpCached: LocalDateTime
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCached)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCached)
        }
        // cached must parse to a non-null LocalDateTime. A NULL column or a null converter result
        // makes error throw IllegalStateException, so one bad row fails the whole call.
        val _tmp_5: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
        if (_tmp_5 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpCached = _tmp_5
        }
        val _tmpFacilitySpaces: List<FacilitySpace>?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfFacilitySpaces)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfFacilitySpaces)
        }
        // facilitySpaces text, or null, goes to fromJsonToSpaces, and its result is kept as
        // returned.
        _tmpFacilitySpaces = __facilitySpacesTypeConverter.fromJsonToSpaces(_tmp_6)
        val _tmpIsInWelfarePilot: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsInWelfarePilot).toInt()
        _tmpIsInWelfarePilot = _tmp_7 != 0
        // The arguments are passed by position, so their order must match FacilityEntity's
        // constructor parameters exactly.
        _result =
            FacilityEntity(_tmpStructureNumber,_tmpAddress,_tmpName,_tmpLocalName,_tmpLocalIdNumber,_tmpServiceProviderId,_tmpCustomerId,_tmpDtaAreaUnitNumber,_tmpLatitude,_tmpLongitude,_tmpFmGroupOfficePhoneNumber,_tmpFmGroupOfficeFaxNumber,_tmpFmGroupOfficeMobilePhoneNumber,_tmpFmGroupOfficeEmailAddress,_tmpEmergencyPhoneNumber,_tmpUnits,_tmpRestrictIssueCreation,_tmpIsUserFacility,_tmpLastUsed,_tmpCached,_tmpFacilitySpaces,_tmpIsInWelfarePilot)
      } else {
        _result = null
      }
      _result
    } finally {
      // finally closes the statement whether a row was found, none was found, or decoding threw.
      _stmt.close()
    }
  }

  /**
   * Returns a Flow of every facility whose structureNumber is in the list. The SQL is built once
   * here from the list size, so two numbers give IN (?,?). An empty list gives IN (), which
   * matches nothing, so the flow emits empty lists.
   */
  public override fun facilitiesFlow(structureNumbers: List<String>): Flow<List<FacilityEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Facility WHERE structureNumber IN (")
    val _inputSize: Int = structureNumbers.size
    // one "?" per structure number, comma separated
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // createFlow watches the Facility table and runs the lambda again after each change, emitting
    // the new list. false runs each query without a transaction.
    return createFlow(__db, false, arrayOf("Facility")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The captured structureNumbers list is bound again on each run, in list order, starting
        // at parameter 1.
        for (_item: String in structureNumbers) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Indexes are resolved by name once per run, before any row is stepped.
        val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalIdNumber: Int = getColumnIndexOrThrow(_stmt, "localIdNumber")
        val _columnIndexOfServiceProviderId: Int = getColumnIndexOrThrow(_stmt, "serviceProviderId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDtaAreaUnitNumber: Int = getColumnIndexOrThrow(_stmt, "dtaAreaUnitNumber")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfFmGroupOfficePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficePhoneNumber")
        val _columnIndexOfFmGroupOfficeFaxNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeFaxNumber")
        val _columnIndexOfFmGroupOfficeMobilePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeMobilePhoneNumber")
        val _columnIndexOfFmGroupOfficeEmailAddress: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeEmailAddress")
        val _columnIndexOfEmergencyPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "emergencyPhoneNumber")
        val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_stmt, "units")
        val _columnIndexOfRestrictIssueCreation: Int = getColumnIndexOrThrow(_stmt, "restrictIssueCreation")
        val _columnIndexOfIsUserFacility: Int = getColumnIndexOrThrow(_stmt, "isUserFacility")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
        val _columnIndexOfFacilitySpaces: Int = getColumnIndexOrThrow(_stmt, "facilitySpaces")
        val _columnIndexOfIsInWelfarePilot: Int = getColumnIndexOrThrow(_stmt, "isInWelfarePilot")
        val _result: MutableList<FacilityEntity> = mutableListOf()
        // Each step decodes one row with the same rules as fetchFacilityById and appends it. There
        // is no ORDER BY, so rows come in whatever order SQLite returns.
        while (_stmt.step()) {
          val _item_1: FacilityEntity
          val _tmpStructureNumber: String
          _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLocalName: String
          _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          val _tmpLocalIdNumber: Long
          _tmpLocalIdNumber = _stmt.getLong(_columnIndexOfLocalIdNumber)
          val _tmpServiceProviderId: Long
          _tmpServiceProviderId = _stmt.getLong(_columnIndexOfServiceProviderId)
          val _tmpCustomerId: Long
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
          val _tmpDtaAreaUnitNumber: Long
          _tmpDtaAreaUnitNumber = _stmt.getLong(_columnIndexOfDtaAreaUnitNumber)
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpFmGroupOfficePhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficePhoneNumber)) {
            _tmpFmGroupOfficePhoneNumber = null
          } else {
            _tmpFmGroupOfficePhoneNumber = _stmt.getText(_columnIndexOfFmGroupOfficePhoneNumber)
          }
          val _tmpFmGroupOfficeFaxNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeFaxNumber)) {
            _tmpFmGroupOfficeFaxNumber = null
          } else {
            _tmpFmGroupOfficeFaxNumber = _stmt.getText(_columnIndexOfFmGroupOfficeFaxNumber)
          }
          val _tmpFmGroupOfficeMobilePhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeMobilePhoneNumber)) {
            _tmpFmGroupOfficeMobilePhoneNumber = null
          } else {
            _tmpFmGroupOfficeMobilePhoneNumber =
                _stmt.getText(_columnIndexOfFmGroupOfficeMobilePhoneNumber)
          }
          val _tmpFmGroupOfficeEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeEmailAddress)) {
            _tmpFmGroupOfficeEmailAddress = null
          } else {
            _tmpFmGroupOfficeEmailAddress = _stmt.getText(_columnIndexOfFmGroupOfficeEmailAddress)
          }
          val _tmpEmergencyPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfEmergencyPhoneNumber)) {
            _tmpEmergencyPhoneNumber = null
          } else {
            _tmpEmergencyPhoneNumber = _stmt.getText(_columnIndexOfEmergencyPhoneNumber)
          }
          val _tmpUnits: List<String>?
          val _tmp: String
          // Read without a null check, as in the other readers, because bind never stores NULL in
          // units.
          _tmp = _stmt.getText(_columnIndexOfUnits)
          _tmpUnits = __stringListTypeConverter.fromStringToStringList(_tmp)
          val _tmpRestrictIssueCreation: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRestrictIssueCreation).toInt()
          _tmpRestrictIssueCreation = _tmp_1 != 0
          val _tmpIsUserFacility: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsUserFacility).toInt()
          _tmpIsUserFacility = _tmp_2 != 0
          val _tmpLastUsed: LocalDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastUsed)
          }
          _tmpLastUsed = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_3)
          val _tmpCached: LocalDateTime
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCached)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCached)
          }
          // A row whose cached value is NULL or fails to parse throws here. The exception leaves
          // the lambda instead of skipping the row.
          val _tmp_5: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCached = _tmp_5
          }
          val _tmpFacilitySpaces: List<FacilitySpace>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfFacilitySpaces)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfFacilitySpaces)
          }
          _tmpFacilitySpaces = __facilitySpacesTypeConverter.fromJsonToSpaces(_tmp_6)
          val _tmpIsInWelfarePilot: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsInWelfarePilot).toInt()
          _tmpIsInWelfarePilot = _tmp_7 != 0
          _item_1 =
              FacilityEntity(_tmpStructureNumber,_tmpAddress,_tmpName,_tmpLocalName,_tmpLocalIdNumber,_tmpServiceProviderId,_tmpCustomerId,_tmpDtaAreaUnitNumber,_tmpLatitude,_tmpLongitude,_tmpFmGroupOfficePhoneNumber,_tmpFmGroupOfficeFaxNumber,_tmpFmGroupOfficeMobilePhoneNumber,_tmpFmGroupOfficeEmailAddress,_tmpEmergencyPhoneNumber,_tmpUnits,_tmpRestrictIssueCreation,_tmpIsUserFacility,_tmpLastUsed,_tmpCached,_tmpFacilitySpaces,_tmpIsInWelfarePilot)
          // Entities are added in step order, so the emitted list keeps the order SQLite produced.
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement after each run, even one that threw.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the contact details of one facility, or null when no row has that structureNumber. It
   * emits again whenever the Facility table changes. Only nine columns are selected, and they are
   * read by position 0 to 8 in SELECT order, so reordering the SELECT list must be matched below.
   */
  public override fun getFacilityContactFlow(structureNumber: String): Flow<FacilityContact?> {
    val _sql: String =
        "SELECT structureNumber, name, localName, localIdNumber, address, fmGroupOfficeEmailAddress, fmGroupOfficePhoneNumber, emergencyPhoneNumber, cached \n            FROM Facility \n            WHERE structureNumber = ?"
    // Same watching rule as facilitiesFlow: a change to Facility causes another query with the
    // same bound number.
    return createFlow(__db, false, arrayOf("Facility")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is the structureNumber, bound at index 1 on every run.
        _stmt.bindText(_argIndex, structureNumber)
        val _result: FacilityContact?
        if (_stmt.step()) {
          val _tmpStructureNumber: String
          // Positions follow the SELECT list: structureNumber 0, name 1, localName 2,
          // localIdNumber 3, address 4.
          _tmpStructureNumber = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpLocalName: String
          _tmpLocalName = _stmt.getText(2)
          val _tmpLocalIdNumber: Long
          _tmpLocalIdNumber = _stmt.getLong(3)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(4)
          val _tmpFmGroupOfficeEmailAddress: String?
          if (_stmt.isNull(5)) {
            _tmpFmGroupOfficeEmailAddress = null
          } else {
            _tmpFmGroupOfficeEmailAddress = _stmt.getText(5)
          }
          val _tmpFmGroupOfficePhoneNumber: String?
          if (_stmt.isNull(6)) {
            _tmpFmGroupOfficePhoneNumber = null
          } else {
            _tmpFmGroupOfficePhoneNumber = _stmt.getText(6)
          }
          val _tmpEmergencyPhoneNumber: String?
          if (_stmt.isNull(7)) {
            _tmpEmergencyPhoneNumber = null
          } else {
            _tmpEmergencyPhoneNumber = _stmt.getText(7)
          }
          val _tmpCached: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(8)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(8)
          }
          // cached at position 8 is required. A NULL value or a null parse throws instead of
          // emitting.
          val _tmp_1: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCached = _tmp_1
          }
          // The arguments follow the same order as the SELECT list, which is also
          // FacilityContact's constructor order.
          _result =
              FacilityContact(_tmpStructureNumber,_tmpName,_tmpLocalName,_tmpLocalIdNumber,_tmpAddress,_tmpFmGroupOfficeEmailAddress,_tmpFmGroupOfficePhoneNumber,_tmpEmergencyPhoneNumber,_tmpCached)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns up to limit facilities that have at least one row in issue, with the most recent issue
   * first. The subquery reduces issue to one row per structureNumber holding its greatest created
   * value. The inner join drops facilities that have no issue. For example, A with issues created
   * 5 and 9 and B with one created 7 sort as A (9), then B (7), and limit 1 returns only A.
   */
  public override suspend fun findRecentFacilities(limit: Int): List<FacilityEntity> {
    val _sql: String =
        "\n        SELECT i.created,  f.* \n            FROM Facility f \n            INNER JOIN (SELECT MAX(created) AS created,  structureNumber FROM issue GROUP BY structureNumber ) i on i.structureNumber = f.structureNumber \n        ORDER BY i.created  \n        DESC LIMIT ?\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // limit is bound as a Long into the LIMIT placeholder. In SQLite a negative LIMIT means no
        // upper bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        // The joined created column comes first in the result, so entity columns are found by name
        // rather than by position. created itself is never read.
        val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalIdNumber: Int = getColumnIndexOrThrow(_stmt, "localIdNumber")
        val _columnIndexOfServiceProviderId: Int = getColumnIndexOrThrow(_stmt, "serviceProviderId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDtaAreaUnitNumber: Int = getColumnIndexOrThrow(_stmt, "dtaAreaUnitNumber")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfFmGroupOfficePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficePhoneNumber")
        val _columnIndexOfFmGroupOfficeFaxNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeFaxNumber")
        val _columnIndexOfFmGroupOfficeMobilePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeMobilePhoneNumber")
        val _columnIndexOfFmGroupOfficeEmailAddress: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeEmailAddress")
        val _columnIndexOfEmergencyPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "emergencyPhoneNumber")
        val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_stmt, "units")
        val _columnIndexOfRestrictIssueCreation: Int = getColumnIndexOrThrow(_stmt, "restrictIssueCreation")
        val _columnIndexOfIsUserFacility: Int = getColumnIndexOrThrow(_stmt, "isUserFacility")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
        val _columnIndexOfFacilitySpaces: Int = getColumnIndexOrThrow(_stmt, "facilitySpaces")
        val _columnIndexOfIsInWelfarePilot: Int = getColumnIndexOrThrow(_stmt, "isInWelfarePilot")
        val _result: MutableList<FacilityEntity> = mutableListOf()
        // Rows arrive sorted by the latest issue time, and appending them as read keeps that order
        // in the list.
        while (_stmt.step()) {
          val _item: FacilityEntity
          val _tmpStructureNumber: String
          _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLocalName: String
          _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          val _tmpLocalIdNumber: Long
          _tmpLocalIdNumber = _stmt.getLong(_columnIndexOfLocalIdNumber)
          val _tmpServiceProviderId: Long
          _tmpServiceProviderId = _stmt.getLong(_columnIndexOfServiceProviderId)
          val _tmpCustomerId: Long
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
          val _tmpDtaAreaUnitNumber: Long
          _tmpDtaAreaUnitNumber = _stmt.getLong(_columnIndexOfDtaAreaUnitNumber)
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpFmGroupOfficePhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficePhoneNumber)) {
            _tmpFmGroupOfficePhoneNumber = null
          } else {
            _tmpFmGroupOfficePhoneNumber = _stmt.getText(_columnIndexOfFmGroupOfficePhoneNumber)
          }
          val _tmpFmGroupOfficeFaxNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeFaxNumber)) {
            _tmpFmGroupOfficeFaxNumber = null
          } else {
            _tmpFmGroupOfficeFaxNumber = _stmt.getText(_columnIndexOfFmGroupOfficeFaxNumber)
          }
          val _tmpFmGroupOfficeMobilePhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeMobilePhoneNumber)) {
            _tmpFmGroupOfficeMobilePhoneNumber = null
          } else {
            _tmpFmGroupOfficeMobilePhoneNumber =
                _stmt.getText(_columnIndexOfFmGroupOfficeMobilePhoneNumber)
          }
          val _tmpFmGroupOfficeEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeEmailAddress)) {
            _tmpFmGroupOfficeEmailAddress = null
          } else {
            _tmpFmGroupOfficeEmailAddress = _stmt.getText(_columnIndexOfFmGroupOfficeEmailAddress)
          }
          val _tmpEmergencyPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfEmergencyPhoneNumber)) {
            _tmpEmergencyPhoneNumber = null
          } else {
            _tmpEmergencyPhoneNumber = _stmt.getText(_columnIndexOfEmergencyPhoneNumber)
          }
          val _tmpUnits: List<String>?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfUnits)
          _tmpUnits = __stringListTypeConverter.fromStringToStringList(_tmp)
          val _tmpRestrictIssueCreation: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRestrictIssueCreation).toInt()
          _tmpRestrictIssueCreation = _tmp_1 != 0
          val _tmpIsUserFacility: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsUserFacility).toInt()
          _tmpIsUserFacility = _tmp_2 != 0
          val _tmpLastUsed: LocalDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastUsed)
          }
          _tmpLastUsed = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_3)
          val _tmpCached: LocalDateTime
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCached)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCached)
          }
          // As in the other readers, a NULL or unparseable cached value throws and ends the call
          // rather than skipping the row.
          val _tmp_5: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCached = _tmp_5
          }
          val _tmpFacilitySpaces: List<FacilitySpace>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfFacilitySpaces)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfFacilitySpaces)
          }
          _tmpFacilitySpaces = __facilitySpacesTypeConverter.fromJsonToSpaces(_tmp_6)
          val _tmpIsInWelfarePilot: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsInWelfarePilot).toInt()
          _tmpIsInWelfarePilot = _tmp_7 != 0
          // The constructor arguments use the same positional order as in the other readers.
          _item =
              FacilityEntity(_tmpStructureNumber,_tmpAddress,_tmpName,_tmpLocalName,_tmpLocalIdNumber,_tmpServiceProviderId,_tmpCustomerId,_tmpDtaAreaUnitNumber,_tmpLatitude,_tmpLongitude,_tmpFmGroupOfficePhoneNumber,_tmpFmGroupOfficeFaxNumber,_tmpFmGroupOfficeMobilePhoneNumber,_tmpFmGroupOfficeEmailAddress,_tmpEmergencyPhoneNumber,_tmpUnits,_tmpRestrictIssueCreation,_tmpIsUserFacility,_tmpLastUsed,_tmpCached,_tmpFacilitySpaces,_tmpIsInWelfarePilot)
          _result.add(_item)
        }
        _result
      } finally {
        // finally closes the statement once the list is built, or when any step or decode throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every facility whose isUserFacility column equals 1, which is the value bind writes
   * for true. There is no ORDER BY, so the order is whatever SQLite returns.
   */
  public override suspend fun findUserFacilities(): List<FacilityEntity> {
    val _sql: String = "SELECT * FROM Facility WHERE isUserFacility = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once before the loop and reused for each row.
        val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalIdNumber: Int = getColumnIndexOrThrow(_stmt, "localIdNumber")
        val _columnIndexOfServiceProviderId: Int = getColumnIndexOrThrow(_stmt, "serviceProviderId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfDtaAreaUnitNumber: Int = getColumnIndexOrThrow(_stmt, "dtaAreaUnitNumber")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfFmGroupOfficePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficePhoneNumber")
        val _columnIndexOfFmGroupOfficeFaxNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeFaxNumber")
        val _columnIndexOfFmGroupOfficeMobilePhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeMobilePhoneNumber")
        val _columnIndexOfFmGroupOfficeEmailAddress: Int = getColumnIndexOrThrow(_stmt,
            "fmGroupOfficeEmailAddress")
        val _columnIndexOfEmergencyPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "emergencyPhoneNumber")
        val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_stmt, "units")
        val _columnIndexOfRestrictIssueCreation: Int = getColumnIndexOrThrow(_stmt, "restrictIssueCreation")
        val _columnIndexOfIsUserFacility: Int = getColumnIndexOrThrow(_stmt, "isUserFacility")
        val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
        val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
        val _columnIndexOfFacilitySpaces: Int = getColumnIndexOrThrow(_stmt, "facilitySpaces")
        val _columnIndexOfIsInWelfarePilot: Int = getColumnIndexOrThrow(_stmt, "isInWelfarePilot")
        val _result: MutableList<FacilityEntity> = mutableListOf()
        // Each matching row is decoded in full, one entity per step, until step returns false.
        while (_stmt.step()) {
          val _item: FacilityEntity
          val _tmpStructureNumber: String
          _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLocalName: String
          _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          val _tmpLocalIdNumber: Long
          _tmpLocalIdNumber = _stmt.getLong(_columnIndexOfLocalIdNumber)
          val _tmpServiceProviderId: Long
          _tmpServiceProviderId = _stmt.getLong(_columnIndexOfServiceProviderId)
          val _tmpCustomerId: Long
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
          val _tmpDtaAreaUnitNumber: Long
          _tmpDtaAreaUnitNumber = _stmt.getLong(_columnIndexOfDtaAreaUnitNumber)
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpFmGroupOfficePhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficePhoneNumber)) {
            _tmpFmGroupOfficePhoneNumber = null
          } else {
            _tmpFmGroupOfficePhoneNumber = _stmt.getText(_columnIndexOfFmGroupOfficePhoneNumber)
          }
          val _tmpFmGroupOfficeFaxNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeFaxNumber)) {
            _tmpFmGroupOfficeFaxNumber = null
          } else {
            _tmpFmGroupOfficeFaxNumber = _stmt.getText(_columnIndexOfFmGroupOfficeFaxNumber)
          }
          val _tmpFmGroupOfficeMobilePhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeMobilePhoneNumber)) {
            _tmpFmGroupOfficeMobilePhoneNumber = null
          } else {
            _tmpFmGroupOfficeMobilePhoneNumber =
                _stmt.getText(_columnIndexOfFmGroupOfficeMobilePhoneNumber)
          }
          val _tmpFmGroupOfficeEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfFmGroupOfficeEmailAddress)) {
            _tmpFmGroupOfficeEmailAddress = null
          } else {
            _tmpFmGroupOfficeEmailAddress = _stmt.getText(_columnIndexOfFmGroupOfficeEmailAddress)
          }
          val _tmpEmergencyPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfEmergencyPhoneNumber)) {
            _tmpEmergencyPhoneNumber = null
          } else {
            _tmpEmergencyPhoneNumber = _stmt.getText(_columnIndexOfEmergencyPhoneNumber)
          }
          val _tmpUnits: List<String>?
          val _tmp: String
          // units is never NULL in stored rows, so getText is used directly before conversion.
          _tmp = _stmt.getText(_columnIndexOfUnits)
          _tmpUnits = __stringListTypeConverter.fromStringToStringList(_tmp)
          val _tmpRestrictIssueCreation: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRestrictIssueCreation).toInt()
          _tmpRestrictIssueCreation = _tmp_1 != 0
          val _tmpIsUserFacility: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsUserFacility).toInt()
          // Every returned row matched isUserFacility = 1, so this decodes as true for each entity
          // in the result.
          _tmpIsUserFacility = _tmp_2 != 0
          val _tmpLastUsed: LocalDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLastUsed)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastUsed)
          }
          _tmpLastUsed = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_3)
          val _tmpCached: LocalDateTime
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCached)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCached)
          }
          // A NULL or unparseable cached value throws here, so no partial list is returned.
          val _tmp_5: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCached = _tmp_5
          }
          val _tmpFacilitySpaces: List<FacilitySpace>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfFacilitySpaces)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfFacilitySpaces)
          }
          _tmpFacilitySpaces = __facilitySpacesTypeConverter.fromJsonToSpaces(_tmp_6)
          val _tmpIsInWelfarePilot: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsInWelfarePilot).toInt()
          _tmpIsInWelfarePilot = _tmp_7 != 0
          // The arguments are positional and must match FacilityEntity's constructor order.
          _item =
              FacilityEntity(_tmpStructureNumber,_tmpAddress,_tmpName,_tmpLocalName,_tmpLocalIdNumber,_tmpServiceProviderId,_tmpCustomerId,_tmpDtaAreaUnitNumber,_tmpLatitude,_tmpLongitude,_tmpFmGroupOfficePhoneNumber,_tmpFmGroupOfficeFaxNumber,_tmpFmGroupOfficeMobilePhoneNumber,_tmpFmGroupOfficeEmailAddress,_tmpEmergencyPhoneNumber,_tmpUnits,_tmpRestrictIssueCreation,_tmpIsUserFacility,_tmpLastUsed,_tmpCached,_tmpFacilitySpaces,_tmpIsInWelfarePilot)
          _result.add(_item)
        }
        _result
      } finally {
        // finally closes the statement after the list is built, or on any failure.
        _stmt.close()
      }
    }
  }

  internal companion object
}
