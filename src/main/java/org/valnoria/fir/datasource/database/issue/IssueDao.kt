/*
 * Room data access for the Issue table: it inserts and deletes rows, looks issues up by uuid or
 * issueId, and feeds paged lists and observable detail views. The detail queries share one SQL
 * prefix that left-joins the facility, status and type tables, and each caller appends its own
 * WHERE clause to it. The unsynced-issue queries share a flag condition in the same way.
 * Flow-returning queries emit again when the tables they read change, while suspend ones read
 * once.
 */
package org.valnoria.fir.datasource.database.issue

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

@Dao
abstract class IssueDao {

    companion object {
        /**
         * Left joins keep the issue even when its facility, status or type row is missing; those
         * columns then come back null. The query ends without a WHERE clause so that a condition
         * can be appended.
         */
        const val ISSUE_DETAILS_JOIN =
            """
            SELECT Issue.*,
                facility.serviceProviderId,
                facility.address,
                facility.name as facilityName,
                facility.dtaAreaUnitNumber,
                facility.facilitySpaces,
                facility.isInWelfarePilot,
                IssueType.localizedIssueTypeName as typeText,
                IssueStatusEnum.text as statusText
                    FROM Issue
                    LEFT JOIN facility ON facility.structureNumber = Issue.structureNumber
                    LEFT JOIN IssueStatusEnum ON IssueStatusEnum.id = Issue.statusId 
                    LEFT JOIN IssueType ON IssueType.issueTypeId = Issue.typeId 
            """
        /**
         * Shared filter so that the uuid list and the count select the same rows.
         */
        const val STATE_UNSYNCED = "needsSync == 1"
    }

    /**
     * REPLACE removes any row with the same key and inserts the new one.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(issue: IssueEntity)

    @Transaction
    @Query("DELETE FROM Issue WHERE uuid = :uuid")
    abstract suspend fun deleteIssueByUUID(uuid: String)

    /**
     * Emits null while no issue has this uuid.
     */
    @Query("$ISSUE_DETAILS_JOIN WHERE Issue.uuid = :uuid")
    abstract fun findIssueDetailsByUuidFlow(uuid: String): Flow<IssueDetails?>

    @Query("$ISSUE_DETAILS_JOIN WHERE Issue.issueId = :issueId")
    abstract fun findIssueDetailsByIssueIdFlow(issueId: Long): Flow<IssueDetails?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(issues: ArrayList<IssueEntity>)

    @Query("DELETE FROM Issue")
    abstract suspend fun deleteIssues()

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM Issue WHERE uuid = :uuid")
    abstract suspend fun findIssueById(uuid: String): IssueEntity?

    @Query("SELECT * FROM Issue WHERE issueId = :issueId")
    abstract suspend fun findIssueByIssueId(issueId: Long): IssueEntity?

    @Query("SELECT uuid FROM Issue WHERE issueId = :issueId")
    abstract suspend fun findUUIDForIssueId(issueId: Long): String?

    @Query("SELECT cached FROM Issue WHERE issueId = :issueId ORDER BY cached DESC LIMIT 1")
    abstract suspend fun findIssueCacheDate(issueId: Long): LocalDateTime?

    @Query("SELECT structureNumber FROM Issue")
    abstract suspend fun findAllIssueStructures(): List<String>

    // Pages all issues with their facility, by creation date, oldest first when requested
    @Query(
        "SELECT i.uuid, i.issueId, i.title, i.structureNumber, i.statusId, i.observed, i.created, i.createdByCurrentUser, " +
            "i.feedbackSubmitted, i.requestedCompletionDate, f.address, f.name, f.localName " +
            "FROM Issue i LEFT JOIN Facility f ON i.structureNumber = f.structureNumber ORDER BY " +
            "CASE WHEN :sortOrderAscending = 1 THEN i.created ELSE '' END ASC, CASE WHEN :sortOrderAscending = 0 THEN i.created ELSE '' END DESC"
    )
    /**
     * Each CASE yields a constant for the unused direction, so only one key actually orders the
     * rows; with true, rows run by created ascending.
     */
    abstract fun pagingSource(sortOrderAscending: Boolean): PagingSource<Int, IssuePagingRecord>

    /**
     * Emits false while no issue has this uuid.
     */
    @Query(
        "SELECT (expectedCompletionDate IS NOT NULL AND expectedCompletionDate <= date('now', '-30 days')) AS ret " +
            "FROM Issue WHERE uuid = :issueId LIMIT 1"
    )
    /**
     * True only when expectedCompletionDate is set and is not later than the date 30 days before
     * today; the parameter is matched against uuid.
     */
    abstract fun canSubmitFeedbackFlow(issueId: String): Flow<Boolean>

    /**
     * Sets the flag on the row with this uuid; no row changes if none matches.
     */
    @Query("Update Issue SET feedbackSubmitted = :feedbackSubmitted WHERE uuid = :uuid")
    abstract suspend fun updateIssueFeedback(uuid: String, feedbackSubmitted: Boolean)

    @Query("SELECT issue.uuid FROM Issue WHERE $STATE_UNSYNCED")
    abstract suspend fun getUnsyncedIssueUUIDs(): List<String>

    @Query("SELECT COUNT(*) FROM Issue WHERE $STATE_UNSYNCED")
    abstract suspend fun getUnsyncedIssuesCount(): Int

}
