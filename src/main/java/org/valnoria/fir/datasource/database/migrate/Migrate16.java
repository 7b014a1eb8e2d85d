/*
 * Renames eleven tables so that each name starts with a capital letter, logged as migration 15 to
 * 16. Each table moves to a temporary name and then to its final name. All the renames share one
 * transaction, so if a table is missing or any rename fails, none of them take effect. After this
 * step the feedback table is named PendingSubmitFeedback, the name the DAO queries.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class Migrate16 extends Migration {
    public static final int $stable = 8;

    public Migrate16(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Fails fast on a null database.
        supportSQLiteDatabase.getClass();
        Logger logger = Logger.Companion;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "RUNNING MIGRATION --- 15 to 16");
        }
        supportSQLiteDatabase.beginTransaction();
        try {
            // The detour through a distinct name is needed because SQLite compares table names
            // without regard to case, so issue and Issue count as the same identifier. Each pair
            // must stay in this order, since its second statement refers to the name the first one
            // created.
            supportSQLiteDatabase.execSQL("ALTER TABLE `issue` RENAME TO `tempIssue`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempIssue` RENAME TO `Issue`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `facility` RENAME TO `tempFacility`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempFacility` RENAME TO `Facility`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `approvedCalling` RENAME TO `tempApprovedCalling`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempApprovedCalling` RENAME TO `ApprovedCalling`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `issuePriorityEnum` RENAME TO `tempIssuePriorityEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempIssuePriorityEnum` RENAME TO `IssuePriorityEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `issueStatusEnum` RENAME TO `tempIssueStatusEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempIssueStatusEnum` RENAME TO `IssueStatusEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `issueTypeEnum` RENAME TO `tempIssueTypeEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempIssueTypeEnum` RENAME TO `IssueTypeEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `feedbackOptionsEnum` RENAME TO `tempFeedbackOptionsEnum`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempFeedbackOptionsEnum` RENAME TO `FeedbackOptionsEnum`");
            // The temporary name here is TempPfrReviewSetting, while the next line renames
            // tempPfrReviewSetting. SQLite still finds the table because the lookup ignores case.
            supportSQLiteDatabase.execSQL("ALTER TABLE `pfrReviewSetting` RENAME TO `TempPfrReviewSetting`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempPfrReviewSetting` RENAME TO `PfrReviewSetting`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `pendingAttachment` RENAME TO `tempPendingAttachment`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempPendingAttachment` RENAME TO `PendingAttachment`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `issueTypeEnumExcludedId` RENAME TO `tempIssueTypeEnumExcludedId`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempIssueTypeEnumExcludedId` RENAME TO `IssueTypeEnumExcludedId`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `pendingSubmitFeedback` RENAME TO `tempPendingSubmitFeedback`");
            supportSQLiteDatabase.execSQL("ALTER TABLE `tempPendingSubmitFeedback` RENAME TO `PendingSubmitFeedback`");
            // This is reached only after all the renames succeed. Without it, endTransaction rolls
            // every rename back.
            supportSQLiteDatabase.setTransactionSuccessful();
        } finally {
            supportSQLiteDatabase.endTransaction();
        }
    }
}
