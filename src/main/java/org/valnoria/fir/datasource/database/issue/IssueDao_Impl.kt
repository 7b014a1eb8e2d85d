package org.valnoria.fir.datasource.database.issue

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.fir.datasource.database.converter.DateTimeTextConverter
import org.valnoria.fir.datasource.database.converter.FacilitySpacesTypeConverter
import org.valnoria.fir.datasource.database.facility.FacilitySpace
import org.valnoria.fir.datasource.database.converter.IssueUploadActionConverter
import org.valnoria.fir.datasource.database.converter.LongListTypeConverter
import org.valnoria.fir.datasource.database.converter.StringListTypeConverter
import org.valnoria.fir.datasource.upload.IssueUploadAction

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class IssueDao_Impl(
  __db: RoomDatabase,
) : IssueDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfIssueEntity: EntityInsertAdapter<IssueEntity>

  private val __longListTypeConverter: LongListTypeConverter = LongListTypeConverter

  private val __stringListTypeConverter: StringListTypeConverter = StringListTypeConverter

  private val __dateTimeTextConverter: DateTimeTextConverter = DateTimeTextConverter()

  private val __issueUploadActionConverter: IssueUploadActionConverter =
      IssueUploadActionConverter()

  private val __facilitySpacesTypeConverter: FacilitySpacesTypeConverter =
      FacilitySpacesTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfIssueEntity = object : EntityInsertAdapter<IssueEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Issue` (`uuid`,`issueId`,`version`,`reportedByName`,`reportedByPhone`,`reportedByEmail`,`title`,`description`,`location`,`structureNumber`,`attachmentIds`,`notifyEmails`,`typeId`,`statusId`,`observed`,`created`,`modifiedDate`,`actualResolution`,`createdByCurrentUser`,`resolution`,`cached`,`needsSync`,`syncTries`,`uploadAction`,`feedbackSubmitted`,`expectedCompletionDate`,`userRequestedADateChange`,`requestedCompletionDate`,`requestedCompletionDateExplanation`,`showExpectedCompletionDateChangeMessage`,`facilityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IssueEntity) {
        statement.bindText(1, entity.uuid)
        val _tmpIssueId: Long? = entity.issueId
        if (_tmpIssueId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpIssueId)
        }
        statement.bindLong(3, entity.version)
        statement.bindText(4, entity.reportedByName)
        statement.bindText(5, entity.reportedByPhone)
        statement.bindText(6, entity.reportedByEmail)
        statement.bindText(7, entity.title)
        statement.bindText(8, entity.description)
        statement.bindText(9, entity.location)
        statement.bindText(10, entity.structureNumber)
        val _tmp: String? = entity.attachmentIds?.joinToString("|")
        statement.bindText(11, _tmp ?: "")
        val _tmp_1: String? = entity.notifyEmails?.joinToString("|")
        statement.bindText(12, _tmp_1 ?: "")
        statement.bindLong(13, entity.typeId)
        statement.bindLong(14, entity.statusId)
        val _tmpObserved: String? =
            __dateTimeTextConverter.fromLocalDateTimeToString(entity.observed)
        if (_tmpObserved == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpObserved)
        }
        val _tmpCreated: String? =
            __dateTimeTextConverter.fromLocalDateTimeToString(entity.created)
        if (_tmpCreated == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCreated)
        }
        val _tmpModifiedDate: String? =
            __dateTimeTextConverter.fromLocalDateTimeToString(entity.modifiedDate)
        if (_tmpModifiedDate == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpModifiedDate)
        }
        val _tmpActualResolution: String? =
            __dateTimeTextConverter.fromLocalDateTimeToString(entity.actualResolution)
        if (_tmpActualResolution == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpActualResolution)
        }
        val _tmp_2: Int = if (entity.createdByCurrentUser) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        val _tmpResolution: String? = entity.resolution
        if (_tmpResolution == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpResolution)
        }
        val _tmpCached: String? = __dateTimeTextConverter.fromLocalDateTimeToString(entity.cached)
        if (_tmpCached == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpCached)
        }
        val _tmp_3: Int = if (entity.needsSync) 1 else 0
        statement.bindLong(22, _tmp_3.toLong())
        statement.bindLong(23, entity.syncTries.toLong())
        val _tmp_4: String? = entity.uploadAction?.name
        if (_tmp_4 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_4)
        }
        val _tmp_5: Int = if (entity.feedbackSubmitted) 1 else 0
        statement.bindLong(25, _tmp_5.toLong())
        val _tmpExpectedCompletionDate: String? =
            __dateTimeTextConverter.fromLocalDateTimeToString(entity.expectedCompletionDate)
        if (_tmpExpectedCompletionDate == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpExpectedCompletionDate)
        }
        val _tmp_6: Int = if (entity.userRequestedADateChange) 1 else 0
        statement.bindLong(27, _tmp_6.toLong())
        val _tmpRequestedCompletionDate: String? =
            __dateTimeTextConverter.fromLocalDateTimeToString(entity.requestedCompletionDate)
        if (_tmpRequestedCompletionDate == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpRequestedCompletionDate)
        }
        val _tmpRequestedCompletionDateExplanation: String? =
            entity.requestedCompletionDateExplanation
        if (_tmpRequestedCompletionDateExplanation == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpRequestedCompletionDateExplanation)
        }
        val _tmp_7: Int = if (entity.showExpectedCompletionDateChangeMessage) 1 else 0
        statement.bindLong(30, _tmp_7.toLong())
        val _tmpFacilityId: String? = entity.facilityId
        if (_tmpFacilityId == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpFacilityId)
        }
      }
    }
  }

  public override suspend fun deleteIssues(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM Issue"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteIssueByUUID(uuid: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM Issue WHERE uuid = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, uuid)
      _stmt.step()
    }
  }

  public override suspend fun insert(issue: IssueEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfIssueEntity.insert(_connection, issue)
  }

  public override suspend fun insertAll(issues: ArrayList<IssueEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIssueEntity.insert(_connection, issues)
  }

  public override suspend fun updateIssueFeedback(uuid: String, feedbackSubmitted: Boolean):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Issue SET feedbackSubmitted = ? WHERE uuid = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (feedbackSubmitted) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, uuid)
      _stmt.step()
    }
  }

  public override suspend fun findIssueCacheDate(issueId: Long): LocalDateTime? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT cached FROM Issue WHERE issueId = ? ORDER BY cached DESC LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, issueId)
      val _result: LocalDateTime? = if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        __dateTimeTextConverter.fromStringToLocalDateTime(_tmp)
      } else {
        null
      }
      _result
    }
  }

  public override suspend fun findIssueById(uuid: String): IssueEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Issue WHERE uuid = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, uuid)
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfReportedByName: Int = getColumnIndexOrThrow(_stmt, "reportedByName")
      val _columnIndexOfReportedByPhone: Int = getColumnIndexOrThrow(_stmt, "reportedByPhone")
      val _columnIndexOfReportedByEmail: Int = getColumnIndexOrThrow(_stmt, "reportedByEmail")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
      val _columnIndexOfAttachmentIds: Int = getColumnIndexOrThrow(_stmt, "attachmentIds")
      val _columnIndexOfNotifyEmails: Int = getColumnIndexOrThrow(_stmt, "notifyEmails")
      val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
      val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "statusId")
      val _columnIndexOfObserved: Int = getColumnIndexOrThrow(_stmt, "observed")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfActualResolution: Int = getColumnIndexOrThrow(_stmt, "actualResolution")
      val _columnIndexOfCreatedByCurrentUser: Int = getColumnIndexOrThrow(_stmt,
          "createdByCurrentUser")
      val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
      val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
      val _columnIndexOfNeedsSync: Int = getColumnIndexOrThrow(_stmt, "needsSync")
      val _columnIndexOfSyncTries: Int = getColumnIndexOrThrow(_stmt, "syncTries")
      val _columnIndexOfUploadAction: Int = getColumnIndexOrThrow(_stmt, "uploadAction")
      val _columnIndexOfFeedbackSubmitted: Int = getColumnIndexOrThrow(_stmt, "feedbackSubmitted")
      val _columnIndexOfExpectedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "expectedCompletionDate")
      val _columnIndexOfUserRequestedADateChange: Int = getColumnIndexOrThrow(_stmt,
          "userRequestedADateChange")
      val _columnIndexOfRequestedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDate")
      val _columnIndexOfRequestedCompletionDateExplanation: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDateExplanation")
      val _columnIndexOfShowExpectedCompletionDateChangeMessage: Int = getColumnIndexOrThrow(_stmt,
          "showExpectedCompletionDateChangeMessage")
      val _columnIndexOfFacilityId: Int = getColumnIndexOrThrow(_stmt, "facilityId")
      val _result: IssueEntity?
      if (_stmt.step()) {
        val _tmpUuid: String
        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        val _tmpIssueId: Long?
        if (_stmt.isNull(_columnIndexOfIssueId)) {
          _tmpIssueId = null
        } else {
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
        }
        val _tmpVersion: Long
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
        val _tmpReportedByName: String
        _tmpReportedByName = _stmt.getText(_columnIndexOfReportedByName)
        val _tmpReportedByPhone: String
        _tmpReportedByPhone = _stmt.getText(_columnIndexOfReportedByPhone)
        val _tmpReportedByEmail: String
        _tmpReportedByEmail = _stmt.getText(_columnIndexOfReportedByEmail)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpLocation: String
        _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        val _tmpStructureNumber: String
        _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
        val _tmpAttachmentIds: List<Long>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAttachmentIds)
        _tmpAttachmentIds = __longListTypeConverter.fromStringToLongList(_tmp)
        val _tmpNotifyEmails: List<String>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfNotifyEmails)
        _tmpNotifyEmails = __stringListTypeConverter.fromStringToStringList(_tmp_1)
        val _tmpTypeId: Long
        _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId)
        val _tmpStatusId: Long
        _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
        val _tmpObserved: LocalDateTime
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfObserved)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfObserved)
        }
        val _tmp_3: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_2)
        if (_tmp_3 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpObserved = _tmp_3
        }
        val _tmpCreated: LocalDateTime?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCreated)
        }
        _tmpCreated = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
        val _tmpModifiedDate: LocalDateTime?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfModifiedDate)
        }
        _tmpModifiedDate = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_5)
        val _tmpActualResolution: LocalDateTime?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfActualResolution)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfActualResolution)
        }
        _tmpActualResolution = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_6)
        val _tmpCreatedByCurrentUser: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfCreatedByCurrentUser).toInt()
        _tmpCreatedByCurrentUser = _tmp_7 != 0
        val _tmpResolution: String?
        if (_stmt.isNull(_columnIndexOfResolution)) {
          _tmpResolution = null
        } else {
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
        }
        val _tmpCached: LocalDateTime
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfCached)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCached)
        }
        val _tmp_9: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_8)
        if (_tmp_9 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpCached = _tmp_9
        }
        val _tmpNeedsSync: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfNeedsSync).toInt()
        _tmpNeedsSync = _tmp_10 != 0
        val _tmpSyncTries: Int
        _tmpSyncTries = _stmt.getLong(_columnIndexOfSyncTries).toInt()
        val _tmpUploadAction: IssueUploadAction
        val _tmp_11: String?
        if (_stmt.isNull(_columnIndexOfUploadAction)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfUploadAction)
        }
        // Unknown action names read as null
        val _tmp_12: IssueUploadAction? = if (_tmp_11 != null) {
          try {
            IssueUploadAction.valueOf(_tmp_11)
          } catch (e: Exception) {
            null
          }
        } else {
          null
        }
        if (_tmp_12 == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.fir.datasource.upload.IssueUploadAction', but it was NULL.")
        } else {
          _tmpUploadAction = _tmp_12
        }
        val _tmpFeedbackSubmitted: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfFeedbackSubmitted).toInt()
        _tmpFeedbackSubmitted = _tmp_13 != 0
        val _tmpExpectedCompletionDate: LocalDateTime?
        val _tmp_14: String?
        if (_stmt.isNull(_columnIndexOfExpectedCompletionDate)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfExpectedCompletionDate)
        }
        _tmpExpectedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_14)
        val _tmpUserRequestedADateChange: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfUserRequestedADateChange).toInt()
        _tmpUserRequestedADateChange = _tmp_15 != 0
        val _tmpRequestedCompletionDate: LocalDateTime?
        val _tmp_16: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDate)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfRequestedCompletionDate)
        }
        _tmpRequestedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_16)
        val _tmpRequestedCompletionDateExplanation: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDateExplanation)) {
          _tmpRequestedCompletionDateExplanation = null
        } else {
          _tmpRequestedCompletionDateExplanation =
              _stmt.getText(_columnIndexOfRequestedCompletionDateExplanation)
        }
        val _tmpShowExpectedCompletionDateChangeMessage: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfShowExpectedCompletionDateChangeMessage).toInt()
        _tmpShowExpectedCompletionDateChangeMessage = _tmp_17 != 0
        val _tmpFacilityId: String?
        if (_stmt.isNull(_columnIndexOfFacilityId)) {
          _tmpFacilityId = null
        } else {
          _tmpFacilityId = _stmt.getText(_columnIndexOfFacilityId)
        }
        _result = IssueEntity(_tmpUuid,_tmpIssueId,_tmpVersion,_tmpReportedByName,_tmpReportedByPhone,_tmpReportedByEmail,_tmpTitle,_tmpDescription,_tmpLocation,_tmpStructureNumber,_tmpAttachmentIds,_tmpNotifyEmails,_tmpTypeId,_tmpStatusId,_tmpObserved,_tmpCreated,_tmpModifiedDate,_tmpActualResolution,_tmpCreatedByCurrentUser,_tmpResolution,_tmpCached,_tmpNeedsSync,_tmpSyncTries,_tmpUploadAction,_tmpFeedbackSubmitted,_tmpExpectedCompletionDate,_tmpUserRequestedADateChange,_tmpRequestedCompletionDate,_tmpRequestedCompletionDateExplanation,_tmpShowExpectedCompletionDateChangeMessage,_tmpFacilityId)
      } else {
        _result = null
      }
      _result
    }
  }

  public override suspend fun findIssueByIssueId(issueId: Long): IssueEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Issue WHERE issueId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, issueId)
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfReportedByName: Int = getColumnIndexOrThrow(_stmt, "reportedByName")
      val _columnIndexOfReportedByPhone: Int = getColumnIndexOrThrow(_stmt, "reportedByPhone")
      val _columnIndexOfReportedByEmail: Int = getColumnIndexOrThrow(_stmt, "reportedByEmail")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
      val _columnIndexOfAttachmentIds: Int = getColumnIndexOrThrow(_stmt, "attachmentIds")
      val _columnIndexOfNotifyEmails: Int = getColumnIndexOrThrow(_stmt, "notifyEmails")
      val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
      val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "statusId")
      val _columnIndexOfObserved: Int = getColumnIndexOrThrow(_stmt, "observed")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfActualResolution: Int = getColumnIndexOrThrow(_stmt, "actualResolution")
      val _columnIndexOfCreatedByCurrentUser: Int = getColumnIndexOrThrow(_stmt,
          "createdByCurrentUser")
      val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
      val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
      val _columnIndexOfNeedsSync: Int = getColumnIndexOrThrow(_stmt, "needsSync")
      val _columnIndexOfSyncTries: Int = getColumnIndexOrThrow(_stmt, "syncTries")
      val _columnIndexOfUploadAction: Int = getColumnIndexOrThrow(_stmt, "uploadAction")
      val _columnIndexOfFeedbackSubmitted: Int = getColumnIndexOrThrow(_stmt, "feedbackSubmitted")
      val _columnIndexOfExpectedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "expectedCompletionDate")
      val _columnIndexOfUserRequestedADateChange: Int = getColumnIndexOrThrow(_stmt,
          "userRequestedADateChange")
      val _columnIndexOfRequestedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDate")
      val _columnIndexOfRequestedCompletionDateExplanation: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDateExplanation")
      val _columnIndexOfShowExpectedCompletionDateChangeMessage: Int = getColumnIndexOrThrow(_stmt,
          "showExpectedCompletionDateChangeMessage")
      val _columnIndexOfFacilityId: Int = getColumnIndexOrThrow(_stmt, "facilityId")
      val _result: IssueEntity?
      if (_stmt.step()) {
        val _tmpUuid: String
        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        val _tmpIssueId: Long?
        if (_stmt.isNull(_columnIndexOfIssueId)) {
          _tmpIssueId = null
        } else {
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
        }
        val _tmpVersion: Long
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
        val _tmpReportedByName: String
        _tmpReportedByName = _stmt.getText(_columnIndexOfReportedByName)
        val _tmpReportedByPhone: String
        _tmpReportedByPhone = _stmt.getText(_columnIndexOfReportedByPhone)
        val _tmpReportedByEmail: String
        _tmpReportedByEmail = _stmt.getText(_columnIndexOfReportedByEmail)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpLocation: String
        _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        val _tmpStructureNumber: String
        _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
        val _tmpAttachmentIds: List<Long>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAttachmentIds)
        _tmpAttachmentIds = __longListTypeConverter.fromStringToLongList(_tmp)
        val _tmpNotifyEmails: List<String>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfNotifyEmails)
        _tmpNotifyEmails = __stringListTypeConverter.fromStringToStringList(_tmp_1)
        val _tmpTypeId: Long
        _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId)
        val _tmpStatusId: Long
        _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
        val _tmpObserved: LocalDateTime
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfObserved)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfObserved)
        }
        val _tmp_3: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_2)
        if (_tmp_3 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpObserved = _tmp_3
        }
        val _tmpCreated: LocalDateTime?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCreated)
        }
        _tmpCreated = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
        val _tmpModifiedDate: LocalDateTime?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfModifiedDate)
        }
        _tmpModifiedDate = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_5)
        val _tmpActualResolution: LocalDateTime?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfActualResolution)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfActualResolution)
        }
        _tmpActualResolution = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_6)
        val _tmpCreatedByCurrentUser: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfCreatedByCurrentUser).toInt()
        _tmpCreatedByCurrentUser = _tmp_7 != 0
        val _tmpResolution: String?
        if (_stmt.isNull(_columnIndexOfResolution)) {
          _tmpResolution = null
        } else {
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
        }
        val _tmpCached: LocalDateTime
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfCached)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCached)
        }
        val _tmp_9: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_8)
        if (_tmp_9 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpCached = _tmp_9
        }
        val _tmpNeedsSync: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfNeedsSync).toInt()
        _tmpNeedsSync = _tmp_10 != 0
        val _tmpSyncTries: Int
        _tmpSyncTries = _stmt.getLong(_columnIndexOfSyncTries).toInt()
        val _tmpUploadAction: IssueUploadAction
        val _tmp_11: String?
        if (_stmt.isNull(_columnIndexOfUploadAction)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfUploadAction)
        }
        val _tmp_12: IssueUploadAction? = if (_tmp_11 != null) {
          try {
            IssueUploadAction.valueOf(_tmp_11)
          } catch (e: Exception) {
            null
          }
        } else {
          null
        }
        if (_tmp_12 == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.fir.datasource.upload.IssueUploadAction', but it was NULL.")
        } else {
          _tmpUploadAction = _tmp_12
        }
        val _tmpFeedbackSubmitted: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfFeedbackSubmitted).toInt()
        _tmpFeedbackSubmitted = _tmp_13 != 0
        val _tmpExpectedCompletionDate: LocalDateTime?
        val _tmp_14: String?
        if (_stmt.isNull(_columnIndexOfExpectedCompletionDate)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfExpectedCompletionDate)
        }
        _tmpExpectedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_14)
        val _tmpUserRequestedADateChange: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfUserRequestedADateChange).toInt()
        _tmpUserRequestedADateChange = _tmp_15 != 0
        val _tmpRequestedCompletionDate: LocalDateTime?
        val _tmp_16: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDate)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfRequestedCompletionDate)
        }
        _tmpRequestedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_16)
        val _tmpRequestedCompletionDateExplanation: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDateExplanation)) {
          _tmpRequestedCompletionDateExplanation = null
        } else {
          _tmpRequestedCompletionDateExplanation =
              _stmt.getText(_columnIndexOfRequestedCompletionDateExplanation)
        }
        val _tmpShowExpectedCompletionDateChangeMessage: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfShowExpectedCompletionDateChangeMessage).toInt()
        _tmpShowExpectedCompletionDateChangeMessage = _tmp_17 != 0
        val _tmpFacilityId: String?
        if (_stmt.isNull(_columnIndexOfFacilityId)) {
          _tmpFacilityId = null
        } else {
          _tmpFacilityId = _stmt.getText(_columnIndexOfFacilityId)
        }
        _result = IssueEntity(_tmpUuid,_tmpIssueId,_tmpVersion,_tmpReportedByName,_tmpReportedByPhone,_tmpReportedByEmail,_tmpTitle,_tmpDescription,_tmpLocation,_tmpStructureNumber,_tmpAttachmentIds,_tmpNotifyEmails,_tmpTypeId,_tmpStatusId,_tmpObserved,_tmpCreated,_tmpModifiedDate,_tmpActualResolution,_tmpCreatedByCurrentUser,_tmpResolution,_tmpCached,_tmpNeedsSync,_tmpSyncTries,_tmpUploadAction,_tmpFeedbackSubmitted,_tmpExpectedCompletionDate,_tmpUserRequestedADateChange,_tmpRequestedCompletionDate,_tmpRequestedCompletionDateExplanation,_tmpShowExpectedCompletionDateChangeMessage,_tmpFacilityId)
      } else {
        _result = null
      }
      _result
    }
  }

  public override fun findIssueDetailsByUuidFlow(uuid: String): Flow<IssueDetails?> =
      createFlow(__db, false, arrayOf("Issue", "facility", "IssueStatusEnum", "IssueType"))
      { _connection ->
    val _sql: String =
        "\n" +
            "            SELECT Issue.*,\n" +
            "                facility.serviceProviderId,\n" +
            "                facility.address,\n" +
            "                facility.name as facilityName,\n" +
            "                facility.dtaAreaUnitNumber,\n" +
            "                facility.facilitySpaces,\n" +
            "                facility.isInWelfarePilot,\n" +
            "                IssueType.localizedIssueTypeName as typeText,\n" +
            "                IssueStatusEnum.text as statusText\n" +
            "                    FROM Issue\n" +
            "                    LEFT JOIN facility ON facility.structureNumber = Issue.structureNumber\n" +
            "                    LEFT JOIN IssueStatusEnum ON IssueStatusEnum.id = Issue.statusId \n" +
            "                    LEFT JOIN IssueType ON IssueType.issueTypeId = Issue.typeId \n" +
            "             WHERE Issue.uuid = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, uuid)
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfReportedByName: Int = getColumnIndexOrThrow(_stmt, "reportedByName")
      val _columnIndexOfReportedByPhone: Int = getColumnIndexOrThrow(_stmt, "reportedByPhone")
      val _columnIndexOfReportedByEmail: Int = getColumnIndexOrThrow(_stmt, "reportedByEmail")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
      val _columnIndexOfAttachmentIds: Int = getColumnIndexOrThrow(_stmt, "attachmentIds")
      val _columnIndexOfNotifyEmails: Int = getColumnIndexOrThrow(_stmt, "notifyEmails")
      val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "statusId")
      val _columnIndexOfObserved: Int = getColumnIndexOrThrow(_stmt, "observed")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfActualResolution: Int = getColumnIndexOrThrow(_stmt, "actualResolution")
      val _columnIndexOfCreatedByCurrentUser: Int = getColumnIndexOrThrow(_stmt,
          "createdByCurrentUser")
      val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
      val _columnIndexOfNeedsSync: Int = getColumnIndexOrThrow(_stmt, "needsSync")
      val _columnIndexOfSyncTries: Int = getColumnIndexOrThrow(_stmt, "syncTries")
      val _columnIndexOfUploadAction: Int = getColumnIndexOrThrow(_stmt, "uploadAction")
      val _columnIndexOfFeedbackSubmitted: Int = getColumnIndexOrThrow(_stmt, "feedbackSubmitted")
      val _columnIndexOfExpectedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "expectedCompletionDate")
      val _columnIndexOfUserRequestedADateChange: Int = getColumnIndexOrThrow(_stmt,
          "userRequestedADateChange")
      val _columnIndexOfRequestedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDate")
      val _columnIndexOfRequestedCompletionDateExplanation: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDateExplanation")
      val _columnIndexOfShowExpectedCompletionDateChangeMessage: Int = getColumnIndexOrThrow(_stmt,
          "showExpectedCompletionDateChangeMessage")
      val _columnIndexOfFacilityId: Int = getColumnIndexOrThrow(_stmt, "facilityId")
      val _columnIndexOfServiceProviderId: Int = getColumnIndexOrThrow(_stmt, "serviceProviderId")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfFacilityName: Int = getColumnIndexOrThrow(_stmt, "facilityName")
      val _columnIndexOfDtaAreaUnitNumber: Int = getColumnIndexOrThrow(_stmt, "dtaAreaUnitNumber")
      val _columnIndexOfFacilitySpaces: Int = getColumnIndexOrThrow(_stmt, "facilitySpaces")
      val _columnIndexOfIsInWelfarePilot: Int = getColumnIndexOrThrow(_stmt, "isInWelfarePilot")
      val _columnIndexOfTypeText: Int = getColumnIndexOrThrow(_stmt, "typeText")
      val _columnIndexOfStatusText: Int = getColumnIndexOrThrow(_stmt, "statusText")
      val _result: IssueDetails?
      if (_stmt.step()) {
        val _tmpUuid: String
        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        val _tmpIssueId: Long?
        if (_stmt.isNull(_columnIndexOfIssueId)) {
          _tmpIssueId = null
        } else {
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
        }
        val _tmpVersion: Long
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
        val _tmpReportedByName: String
        _tmpReportedByName = _stmt.getText(_columnIndexOfReportedByName)
        val _tmpReportedByPhone: String
        _tmpReportedByPhone = _stmt.getText(_columnIndexOfReportedByPhone)
        val _tmpReportedByEmail: String
        _tmpReportedByEmail = _stmt.getText(_columnIndexOfReportedByEmail)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpLocation: String
        _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        val _tmpStructureNumber: String
        _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
        val _tmpAttachmentIds: List<Long>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAttachmentIds)
        _tmpAttachmentIds = __longListTypeConverter.fromStringToLongList(_tmp)
        val _tmpNotifyEmails: List<String>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfNotifyEmails)
        _tmpNotifyEmails = __stringListTypeConverter.fromStringToStringList(_tmp_1)
        val _tmpStatusId: Long
        _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
        val _tmpObserved: LocalDateTime
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfObserved)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfObserved)
        }
        val _tmp_3: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_2)
        if (_tmp_3 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpObserved = _tmp_3
        }
        val _tmpCreated: LocalDateTime?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCreated)
        }
        _tmpCreated = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
        val _tmpActualResolution: LocalDateTime?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfActualResolution)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfActualResolution)
        }
        _tmpActualResolution = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_5)
        val _tmpCreatedByCurrentUser: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfCreatedByCurrentUser).toInt()
        _tmpCreatedByCurrentUser = _tmp_6 != 0
        val _tmpResolution: String?
        if (_stmt.isNull(_columnIndexOfResolution)) {
          _tmpResolution = null
        } else {
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
        }
        val _tmpNeedsSync: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfNeedsSync).toInt()
        _tmpNeedsSync = _tmp_7 != 0
        val _tmpSyncTries: Int
        _tmpSyncTries = _stmt.getLong(_columnIndexOfSyncTries).toInt()
        val _tmpUploadAction: IssueUploadAction
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfUploadAction)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfUploadAction)
        }
        val _tmp_9: IssueUploadAction? = if (_tmp_8 != null) {
          try {
            IssueUploadAction.valueOf(_tmp_8)
          } catch (e: Exception) {
            null
          }
        } else {
          null
        }
        if (_tmp_9 == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.fir.datasource.upload.IssueUploadAction', but it was NULL.")
        } else {
          _tmpUploadAction = _tmp_9
        }
        val _tmpFeedbackSubmitted: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfFeedbackSubmitted).toInt()
        _tmpFeedbackSubmitted = _tmp_10 != 0
        val _tmpExpectedCompletionDate: LocalDateTime?
        val _tmp_11: String?
        if (_stmt.isNull(_columnIndexOfExpectedCompletionDate)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfExpectedCompletionDate)
        }
        _tmpExpectedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_11)
        val _tmpUserRequestedADateChange: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfUserRequestedADateChange).toInt()
        _tmpUserRequestedADateChange = _tmp_12 != 0
        val _tmpRequestedCompletionDate: LocalDateTime?
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDate)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfRequestedCompletionDate)
        }
        _tmpRequestedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_13)
        val _tmpRequestedCompletionDateExplanation: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDateExplanation)) {
          _tmpRequestedCompletionDateExplanation = null
        } else {
          _tmpRequestedCompletionDateExplanation =
              _stmt.getText(_columnIndexOfRequestedCompletionDateExplanation)
        }
        val _tmpShowExpectedCompletionDateChangeMessage: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfShowExpectedCompletionDateChangeMessage).toInt()
        _tmpShowExpectedCompletionDateChangeMessage = _tmp_14 != 0
        val _tmpFacilityId: String?
        if (_stmt.isNull(_columnIndexOfFacilityId)) {
          _tmpFacilityId = null
        } else {
          _tmpFacilityId = _stmt.getText(_columnIndexOfFacilityId)
        }
        val _tmpServiceProviderId: Long?
        if (_stmt.isNull(_columnIndexOfServiceProviderId)) {
          _tmpServiceProviderId = null
        } else {
          _tmpServiceProviderId = _stmt.getLong(_columnIndexOfServiceProviderId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpFacilityName: String?
        if (_stmt.isNull(_columnIndexOfFacilityName)) {
          _tmpFacilityName = null
        } else {
          _tmpFacilityName = _stmt.getText(_columnIndexOfFacilityName)
        }
        val _tmpDtaAreaUnitNumber: Long?
        if (_stmt.isNull(_columnIndexOfDtaAreaUnitNumber)) {
          _tmpDtaAreaUnitNumber = null
        } else {
          _tmpDtaAreaUnitNumber = _stmt.getLong(_columnIndexOfDtaAreaUnitNumber)
        }
        val _tmpFacilitySpaces: List<FacilitySpace>?
        val _tmp_15: String?
        if (_stmt.isNull(_columnIndexOfFacilitySpaces)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfFacilitySpaces)
        }
        _tmpFacilitySpaces = __facilitySpacesTypeConverter.fromJsonToSpaces(_tmp_15)
        val _tmpIsInWelfarePilot: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfIsInWelfarePilot).toInt()
        _tmpIsInWelfarePilot = _tmp_16 != 0
        val _tmpTypeText: String?
        if (_stmt.isNull(_columnIndexOfTypeText)) {
          _tmpTypeText = null
        } else {
          _tmpTypeText = _stmt.getText(_columnIndexOfTypeText)
        }
        val _tmpStatusText: String?
        if (_stmt.isNull(_columnIndexOfStatusText)) {
          _tmpStatusText = null
        } else {
          _tmpStatusText = _stmt.getText(_columnIndexOfStatusText)
        }
        _result = IssueDetails(_tmpUuid,_tmpIssueId,_tmpVersion,_tmpReportedByName,_tmpReportedByPhone,_tmpReportedByEmail,_tmpTitle,_tmpDescription,_tmpLocation,_tmpStructureNumber,_tmpAttachmentIds,_tmpNotifyEmails,_tmpStatusId,_tmpObserved,_tmpCreated,_tmpActualResolution,_tmpCreatedByCurrentUser,_tmpResolution,_tmpNeedsSync,_tmpSyncTries,_tmpUploadAction,_tmpFeedbackSubmitted,_tmpExpectedCompletionDate,_tmpUserRequestedADateChange,_tmpRequestedCompletionDate,_tmpRequestedCompletionDateExplanation,_tmpShowExpectedCompletionDateChangeMessage,_tmpFacilityId,_tmpAddress,_tmpFacilityName,_tmpServiceProviderId,_tmpDtaAreaUnitNumber,_tmpFacilitySpaces,_tmpIsInWelfarePilot,_tmpTypeText,_tmpStatusText)
      } else {
        _result = null
      }
      _result
    }
  }

  public override fun findIssueDetailsByIssueIdFlow(issueId: Long): Flow<IssueDetails?> =
      createFlow(__db, false, arrayOf("Issue", "facility", "IssueStatusEnum", "IssueType"))
      { _connection ->
    val _sql: String =
        "\n" +
            "            SELECT Issue.*,\n" +
            "                facility.serviceProviderId,\n" +
            "                facility.address,\n" +
            "                facility.name as facilityName,\n" +
            "                facility.dtaAreaUnitNumber,\n" +
            "                facility.facilitySpaces,\n" +
            "                facility.isInWelfarePilot,\n" +
            "                IssueType.localizedIssueTypeName as typeText,\n" +
            "                IssueStatusEnum.text as statusText\n" +
            "                    FROM Issue\n" +
            "                    LEFT JOIN facility ON facility.structureNumber = Issue.structureNumber\n" +
            "                    LEFT JOIN IssueStatusEnum ON IssueStatusEnum.id = Issue.statusId \n" +
            "                    LEFT JOIN IssueType ON IssueType.issueTypeId = Issue.typeId \n" +
            "             WHERE Issue.issueId = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, issueId)
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfReportedByName: Int = getColumnIndexOrThrow(_stmt, "reportedByName")
      val _columnIndexOfReportedByPhone: Int = getColumnIndexOrThrow(_stmt, "reportedByPhone")
      val _columnIndexOfReportedByEmail: Int = getColumnIndexOrThrow(_stmt, "reportedByEmail")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfStructureNumber: Int = getColumnIndexOrThrow(_stmt, "structureNumber")
      val _columnIndexOfAttachmentIds: Int = getColumnIndexOrThrow(_stmt, "attachmentIds")
      val _columnIndexOfNotifyEmails: Int = getColumnIndexOrThrow(_stmt, "notifyEmails")
      val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "statusId")
      val _columnIndexOfObserved: Int = getColumnIndexOrThrow(_stmt, "observed")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfActualResolution: Int = getColumnIndexOrThrow(_stmt, "actualResolution")
      val _columnIndexOfCreatedByCurrentUser: Int = getColumnIndexOrThrow(_stmt,
          "createdByCurrentUser")
      val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
      val _columnIndexOfNeedsSync: Int = getColumnIndexOrThrow(_stmt, "needsSync")
      val _columnIndexOfSyncTries: Int = getColumnIndexOrThrow(_stmt, "syncTries")
      val _columnIndexOfUploadAction: Int = getColumnIndexOrThrow(_stmt, "uploadAction")
      val _columnIndexOfFeedbackSubmitted: Int = getColumnIndexOrThrow(_stmt, "feedbackSubmitted")
      val _columnIndexOfExpectedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "expectedCompletionDate")
      val _columnIndexOfUserRequestedADateChange: Int = getColumnIndexOrThrow(_stmt,
          "userRequestedADateChange")
      val _columnIndexOfRequestedCompletionDate: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDate")
      val _columnIndexOfRequestedCompletionDateExplanation: Int = getColumnIndexOrThrow(_stmt,
          "requestedCompletionDateExplanation")
      val _columnIndexOfShowExpectedCompletionDateChangeMessage: Int = getColumnIndexOrThrow(_stmt,
          "showExpectedCompletionDateChangeMessage")
      val _columnIndexOfFacilityId: Int = getColumnIndexOrThrow(_stmt, "facilityId")
      val _columnIndexOfServiceProviderId: Int = getColumnIndexOrThrow(_stmt, "serviceProviderId")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfFacilityName: Int = getColumnIndexOrThrow(_stmt, "facilityName")
      val _columnIndexOfDtaAreaUnitNumber: Int = getColumnIndexOrThrow(_stmt, "dtaAreaUnitNumber")
      val _columnIndexOfFacilitySpaces: Int = getColumnIndexOrThrow(_stmt, "facilitySpaces")
      val _columnIndexOfIsInWelfarePilot: Int = getColumnIndexOrThrow(_stmt, "isInWelfarePilot")
      val _columnIndexOfTypeText: Int = getColumnIndexOrThrow(_stmt, "typeText")
      val _columnIndexOfStatusText: Int = getColumnIndexOrThrow(_stmt, "statusText")
      val _result: IssueDetails?
      if (_stmt.step()) {
        val _tmpUuid: String
        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        val _tmpIssueId: Long?
        if (_stmt.isNull(_columnIndexOfIssueId)) {
          _tmpIssueId = null
        } else {
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
        }
        val _tmpVersion: Long
        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
        val _tmpReportedByName: String
        _tmpReportedByName = _stmt.getText(_columnIndexOfReportedByName)
        val _tmpReportedByPhone: String
        _tmpReportedByPhone = _stmt.getText(_columnIndexOfReportedByPhone)
        val _tmpReportedByEmail: String
        _tmpReportedByEmail = _stmt.getText(_columnIndexOfReportedByEmail)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpLocation: String
        _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        val _tmpStructureNumber: String
        _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
        val _tmpAttachmentIds: List<Long>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAttachmentIds)
        _tmpAttachmentIds = __longListTypeConverter.fromStringToLongList(_tmp)
        val _tmpNotifyEmails: List<String>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfNotifyEmails)
        _tmpNotifyEmails = __stringListTypeConverter.fromStringToStringList(_tmp_1)
        val _tmpStatusId: Long
        _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
        val _tmpObserved: LocalDateTime
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfObserved)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfObserved)
        }
        val _tmp_3: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_2)
        if (_tmp_3 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpObserved = _tmp_3
        }
        val _tmpCreated: LocalDateTime?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCreated)
        }
        _tmpCreated = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_4)
        val _tmpActualResolution: LocalDateTime?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfActualResolution)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfActualResolution)
        }
        _tmpActualResolution = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_5)
        val _tmpCreatedByCurrentUser: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfCreatedByCurrentUser).toInt()
        _tmpCreatedByCurrentUser = _tmp_6 != 0
        val _tmpResolution: String?
        if (_stmt.isNull(_columnIndexOfResolution)) {
          _tmpResolution = null
        } else {
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
        }
        val _tmpNeedsSync: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfNeedsSync).toInt()
        _tmpNeedsSync = _tmp_7 != 0
        val _tmpSyncTries: Int
        _tmpSyncTries = _stmt.getLong(_columnIndexOfSyncTries).toInt()
        val _tmpUploadAction: IssueUploadAction
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfUploadAction)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfUploadAction)
        }
        val _tmp_9: IssueUploadAction? = if (_tmp_8 != null) {
          try {
            IssueUploadAction.valueOf(_tmp_8)
          } catch (e: Exception) {
            null
          }
        } else {
          null
        }
        if (_tmp_9 == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.fir.datasource.upload.IssueUploadAction', but it was NULL.")
        } else {
          _tmpUploadAction = _tmp_9
        }
        val _tmpFeedbackSubmitted: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfFeedbackSubmitted).toInt()
        _tmpFeedbackSubmitted = _tmp_10 != 0
        val _tmpExpectedCompletionDate: LocalDateTime?
        val _tmp_11: String?
        if (_stmt.isNull(_columnIndexOfExpectedCompletionDate)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfExpectedCompletionDate)
        }
        _tmpExpectedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_11)
        val _tmpUserRequestedADateChange: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfUserRequestedADateChange).toInt()
        _tmpUserRequestedADateChange = _tmp_12 != 0
        val _tmpRequestedCompletionDate: LocalDateTime?
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDate)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfRequestedCompletionDate)
        }
        _tmpRequestedCompletionDate =
            __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_13)
        val _tmpRequestedCompletionDateExplanation: String?
        if (_stmt.isNull(_columnIndexOfRequestedCompletionDateExplanation)) {
          _tmpRequestedCompletionDateExplanation = null
        } else {
          _tmpRequestedCompletionDateExplanation =
              _stmt.getText(_columnIndexOfRequestedCompletionDateExplanation)
        }
        val _tmpShowExpectedCompletionDateChangeMessage: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfShowExpectedCompletionDateChangeMessage).toInt()
        _tmpShowExpectedCompletionDateChangeMessage = _tmp_14 != 0
        val _tmpFacilityId: String?
        if (_stmt.isNull(_columnIndexOfFacilityId)) {
          _tmpFacilityId = null
        } else {
          _tmpFacilityId = _stmt.getText(_columnIndexOfFacilityId)
        }
        val _tmpServiceProviderId: Long?
        if (_stmt.isNull(_columnIndexOfServiceProviderId)) {
          _tmpServiceProviderId = null
        } else {
          _tmpServiceProviderId = _stmt.getLong(_columnIndexOfServiceProviderId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpFacilityName: String?
        if (_stmt.isNull(_columnIndexOfFacilityName)) {
          _tmpFacilityName = null
        } else {
          _tmpFacilityName = _stmt.getText(_columnIndexOfFacilityName)
        }
        val _tmpDtaAreaUnitNumber: Long?
        if (_stmt.isNull(_columnIndexOfDtaAreaUnitNumber)) {
          _tmpDtaAreaUnitNumber = null
        } else {
          _tmpDtaAreaUnitNumber = _stmt.getLong(_columnIndexOfDtaAreaUnitNumber)
        }
        val _tmpFacilitySpaces: List<FacilitySpace>?
        val _tmp_15: String?
        if (_stmt.isNull(_columnIndexOfFacilitySpaces)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfFacilitySpaces)
        }
        _tmpFacilitySpaces = __facilitySpacesTypeConverter.fromJsonToSpaces(_tmp_15)
        val _tmpIsInWelfarePilot: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfIsInWelfarePilot).toInt()
        _tmpIsInWelfarePilot = _tmp_16 != 0
        val _tmpTypeText: String?
        if (_stmt.isNull(_columnIndexOfTypeText)) {
          _tmpTypeText = null
        } else {
          _tmpTypeText = _stmt.getText(_columnIndexOfTypeText)
        }
        val _tmpStatusText: String?
        if (_stmt.isNull(_columnIndexOfStatusText)) {
          _tmpStatusText = null
        } else {
          _tmpStatusText = _stmt.getText(_columnIndexOfStatusText)
        }
        _result = IssueDetails(_tmpUuid,_tmpIssueId,_tmpVersion,_tmpReportedByName,_tmpReportedByPhone,_tmpReportedByEmail,_tmpTitle,_tmpDescription,_tmpLocation,_tmpStructureNumber,_tmpAttachmentIds,_tmpNotifyEmails,_tmpStatusId,_tmpObserved,_tmpCreated,_tmpActualResolution,_tmpCreatedByCurrentUser,_tmpResolution,_tmpNeedsSync,_tmpSyncTries,_tmpUploadAction,_tmpFeedbackSubmitted,_tmpExpectedCompletionDate,_tmpUserRequestedADateChange,_tmpRequestedCompletionDate,_tmpRequestedCompletionDateExplanation,_tmpShowExpectedCompletionDateChangeMessage,_tmpFacilityId,_tmpAddress,_tmpFacilityName,_tmpServiceProviderId,_tmpDtaAreaUnitNumber,_tmpFacilitySpaces,_tmpIsInWelfarePilot,_tmpTypeText,_tmpStatusText)
      } else {
        _result = null
      }
      _result
    }
  }

  public override fun pagingSource(lookAtCreated: Boolean): PagingSource<Int, IssuePagingRecord>
      {
    val _sql: String =
        "SELECT i.uuid, i.issueId, i.title, i.structureNumber, i.statusId, i.observed, i.created, i.createdByCurrentUser, i.feedbackSubmitted, i.requestedCompletionDate, f.address, f.name, f.localName \n" +
            "        FROM Issue i LEFT JOIN Facility f ON i.structureNumber = f.structureNumber\n" +
            "        ORDER BY\n" +
            "            CASE WHEN ? = 1 THEN i.created ELSE '' END ASC,\n" +
            "            CASE WHEN ? = 0 THEN i.created ELSE '' END DESC\n" +
            "        "
    // Both placeholders take the same sort flag
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (lookAtCreated) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      val _tmp_1: Int = if (lookAtCreated) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
    }
    return object : LimitOffsetPagingSource<IssuePagingRecord>(_rawQuery, __db, "Issue", "Facility") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<IssuePagingRecord> {
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfUuid: Int = 0
            val _columnIndexOfIssueId: Int = 1
            val _columnIndexOfTitle: Int = 2
            val _columnIndexOfStructureNumber: Int = 3
            val _columnIndexOfStatusId: Int = 4
            val _columnIndexOfObserved: Int = 5
            val _columnIndexOfCreated: Int = 6
            val _columnIndexOfCreatedByCurrentUser: Int = 7
            val _columnIndexOfFeedbackSubmitted: Int = 8
            val _columnIndexOfRequestedCompletionDate: Int = 9
            val _columnIndexOfAddress: Int = 10
            val _columnIndexOfName: Int = 11
            val _columnIndexOfLocalName: Int = 12
            val _result: MutableList<IssuePagingRecord> = mutableListOf()
            while (_stmt.step()) {
              val _item: IssuePagingRecord
              val _tmpUuid: String
              _tmpUuid = _stmt.getText(_columnIndexOfUuid)
              val _tmpIssueId: Long?
              if (_stmt.isNull(_columnIndexOfIssueId)) {
                _tmpIssueId = null
              } else {
                _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
              }
              val _tmpTitle: String
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
              val _tmpStructureNumber: String?
              if (_stmt.isNull(_columnIndexOfStructureNumber)) {
                _tmpStructureNumber = null
              } else {
                _tmpStructureNumber = _stmt.getText(_columnIndexOfStructureNumber)
              }
              val _tmpStatusId: Long
              _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
              val _tmpObserved: LocalDateTime
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfObserved)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfObserved)
              }
              val _tmp_1: LocalDateTime? = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp)
              if (_tmp_1 == null) {
                throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
              } else {
                _tmpObserved = _tmp_1
              }
              val _tmpCreated: LocalDateTime?
              val _tmp_2: String?
              if (_stmt.isNull(_columnIndexOfCreated)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfCreated)
              }
              _tmpCreated = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_2)
              val _tmpCreatedByCurrentUser: Boolean
              val _tmp_3: Int
              _tmp_3 = _stmt.getLong(_columnIndexOfCreatedByCurrentUser).toInt()
              _tmpCreatedByCurrentUser = _tmp_3 != 0
              val _tmpFeedbackSubmitted: Boolean
              val _tmp_4: Int
              _tmp_4 = _stmt.getLong(_columnIndexOfFeedbackSubmitted).toInt()
              _tmpFeedbackSubmitted = _tmp_4 != 0
              val _tmpRequestedCompletionDate: LocalDateTime?
              val _tmp_5: String?
              if (_stmt.isNull(_columnIndexOfRequestedCompletionDate)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _stmt.getText(_columnIndexOfRequestedCompletionDate)
              }
              _tmpRequestedCompletionDate =
                  __dateTimeTextConverter.fromStringToLocalDateTime(_tmp_5)
              val _tmpAddress: String?
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress)
              }
              val _tmpFacilityName: String?
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpFacilityName = null
              } else {
                _tmpFacilityName = _stmt.getText(_columnIndexOfName)
              }
              val _tmpFacilityLocalName: String?
              if (_stmt.isNull(_columnIndexOfLocalName)) {
                _tmpFacilityLocalName = null
              } else {
                _tmpFacilityLocalName = _stmt.getText(_columnIndexOfLocalName)
              }
              _item =
                  IssuePagingRecord(_tmpUuid,_tmpIssueId,_tmpTitle,_tmpStructureNumber,_tmpStatusId,_tmpObserved,_tmpCreated,_tmpCreatedByCurrentUser,_tmpFeedbackSubmitted,_tmpRequestedCompletionDate,_tmpAddress,_tmpFacilityName,_tmpFacilityLocalName)
              _result.add(_item)
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        }
      }
    }
  }

  public override suspend fun findAllIssueStructures(): List<String> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT DISTINCT Issue.structureNumber FROM Issue"
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun findUUIDForIssueId(issueId: Long): String? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT uuid FROM Issue WHERE issueId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, issueId)
      val _result: String?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getText(0)
        }
      } else {
        _result = null
      }
      _result
    }
  }

  public override suspend fun getUnsyncedIssueUUIDs(): List<String> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String =
        "SELECT uuid FROM Issue WHERE needsSync = 1 OR (issueId IS NULL AND uploadAction = 'CREATE')"
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getUnsyncedIssuesCount(): Int = performSuspending(__db, true, false)
      { _connection ->
    val _sql: String =
        "SELECT count(*) FROM Issue WHERE needsSync = 1 OR (issueId IS NULL AND uploadAction = 'CREATE')"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  public override fun canSubmitFeedbackFlow(issueId: String): Flow<Boolean> =
      createFlow(__db, false, arrayOf("Issue")) { _connection ->
    val _sql: String =
        "\n" +
            "            SELECT (expectedCompletionDate IS NOT NULL AND expectedCompletionDate <= date('now', '-30 days')) AS ret\n" +
            "            FROM Issue WHERE uuid = ? LIMIT 1\n" +
            "        "
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, issueId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  public companion object
}
