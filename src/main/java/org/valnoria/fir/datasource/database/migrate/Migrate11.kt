/*
 * Room migration that keeps only unsynced local issues and rekeys them, and their pending
 * attachments, from integer ids to random UUID strings. mapIssueIdsToUUIDs fills a temporary
 * id-to-UUID table in batches. updateIssueTable and the attachment copy in migrate both read that
 * table, so it must be filled first and is dropped only after both copies. Each table is rebuilt
 * the same way: create a new table, copy the rows, drop the old table and rename the new one, all
 * inside one outer transaction.
 */
package org.valnoria.fir.datasource.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger
import java.util.UUID

class Migrate11(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    companion object {
        /**
         * Temporary table pairing each remaining issue id with its new UUID. It is created in
         * mapIssueIdsToUUIDs and dropped near the end of migrate.
         */
        private const val TEMP_ISSUE_ID_MAPPING_TABLE_NAME = "tempIssueIdMapping"
        /**
         * Rows per page read and per multi-row insert. Each row binds two arguments, so one insert
         * binds at most 200 values.
         */
        private const val BATCH_SIZE = 100

        /**
         * Gives every issue row a fresh random UUID, stored in the temp table under the old id.
         * When issue is empty, only the table is created.
         */
        fun mapIssueIdsToUUIDs(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TEMP TABLE `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME` (
            `id` INTEGER PRIMARY KEY NOT NULL,
            `uuid` TEXT NOT NULL
            )""",
            )

            val issueCount = database.query("SELECT COUNT(1) FROM `issue`")
                .use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L }

            if (issueCount > 0) {
                // Ceiling division: 250 issues give 2 full batches plus 1 for the remaining 50, so
                // 3 batches read at offsets 0, 100 and 200.
                val batchCount = (issueCount / BATCH_SIZE) + if (issueCount % BATCH_SIZE > 0) 1 else 0
                for (batch in 0 until batchCount) {
                    val sb = StringBuilder("INSERT INTO `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME` VALUES ")
                    val objectsToBind = mutableListOf<Any>()
                    val offset = batch * BATCH_SIZE

                    // Ordering by id keeps the LIMIT/OFFSET pages stable, so consecutive pages
                    // neither overlap nor skip rows.
                    database.query("SELECT `id` FROM `issue` ORDER BY `id` ASC LIMIT $BATCH_SIZE OFFSET $offset")
                        .use { cursor ->
                            while (cursor.moveToNext()) {
                                // The last row of the page gets no trailing comma, so the VALUES
                                // list stays valid. Bind values are added in placeholder order:
                                // id, then UUID.
                                sb.append(if (cursor.isLast) "(?, ?)" else "(?, ?),")
                                objectsToBind.add(cursor.getLong(0))
                                val uuid = UUID.randomUUID().toString()
                                objectsToBind.add(uuid)
                            }
                        }

                    database.execSQL(sb.toString(), objectsToBind.toTypedArray())
                }
            }
        }

        fun updateIssueTable(database: SupportSQLiteDatabase) {
            // This transaction nests inside the one opened by migrate.
            database.beginTransaction()
            try {
                // The copy below lists no target columns, so its SELECT must produce values in
                // exactly this column order.
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `issue_new` (
                    `uuid` TEXT NOT NULL, 
                    `issueId` INTEGER, 
                    `version` INTEGER NOT NULL, 
                    `reportedByName` TEXT NOT NULL, 
                    `reportedByPhone` TEXT NOT NULL, 
                    `reportedByEmail` TEXT NOT NULL, 
                    `title` TEXT NOT NULL, 
                    `description` TEXT NOT NULL, 
                    `location` TEXT NOT NULL, 
                    `structureNumber` TEXT NOT NULL, 
                    `attachmentIds` TEXT NOT NULL, 
                    `notifyEmails` TEXT NOT NULL, 
                    `typeId` INTEGER NOT NULL, 
                    `statusId` INTEGER NOT NULL, 
                    `priorityId` INTEGER, 
                    `observed` TEXT NOT NULL, 
                    `created` TEXT, 
                    `modifiedDate` TEXT, 
                    `actualResolution` TEXT, 
                    `createdByCurrentUser` INTEGER NOT NULL, 
                    `resolution` TEXT, 
                    `cached` TEXT NOT NULL, 
                    `needsSync` INTEGER NOT NULL, 
                    `syncTries` INTEGER NOT NULL, 
                    `uploadAction` TEXT NOT NULL, 
                    PRIMARY KEY(`uuid`)
                )
            """,
                )

                // `uuid` is NOT NULL, so every issue id must already be in the mapping table.
                // `observed` is NOT NULL too: an issue without one takes its cache time.
                database.execSQL(
                    """INSERT INTO `issue_new` SELECT
                (SELECT `uuid` FROM `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME` WHERE `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME`.id = `issue`.`id`) AS `uuid`,
                `issueId`,
                `version`,
                `reportedByName`, 
                `reportedByPhone`, 
                `reportedByEmail`, 
                `title` TEXT, 
                `description`, 
                `location`, 
                `structureNumber`, 
                `attachmentIds`, 
                `notifyEmails`, 
                `typeId`, 
                `statusId`, 
                `priorityId`, 
                IFNULL(`observed`, `cached`) AS `observed`, 
                `created`, 
                `modifiedDate`, 
                `actualResolution`, 
                `createdByCurrentUser`, 
                `resolution`, 
                `cached`, 
                `needsSync`, 
                `syncTries`, 
                `uploadAction`
                FROM `issue`
            """,
                )

                // Dropping the old table also drops its indexes, which is why the issueId index is
                // recreated after the rename.
                database.execSQL("DROP TABLE `issue`")

                database.execSQL("ALTER TABLE `issue_new` RENAME TO `issue`")

                // The unique index holds because the delete in migrate leaves every remaining
                // issueId NULL, and SQLite unique indexes allow several NULLs.
                database.execSQL("CREATE UNIQUE INDEX `index_issue_issueId` ON `issue` (`issueId`)")
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Order matters here: the deletes shrink the set of issues that get a UUID, the mapping must
     * exist before both copies, and the temp table is dropped last.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("RUNNING MIGRATION --- 10 to 11")

        database.beginTransaction()
        try {
            // Remove issues not needing sync
            database.execSQL("DELETE FROM `issue` WHERE `issueId` IS NOT NULL OR `needsSync` = FALSE")

            // Remove pending attachments for deleted issues
            database.execSQL("DELETE FROM `pendingAttachment` WHERE `lookupId` NOT IN (SELECT `id` FROM `issue`)")

            mapIssueIdsToUUIDs(database)
            updateIssueTable(database)

            // With Android's SQLite, if this inner transaction ends without being marked
            // successful, the outer transaction rolls back too, undoing the deletes and the issue
            // rebuild.
            database.beginTransaction()
            try {
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `pendingAttachment_new` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `issueUUID` TEXT NOT NULL, 
                    `attachment` TEXT NOT NULL, 
                    `attachmentId` INTEGER NOT NULL, 
                    `delete` INTEGER NOT NULL, 
                    `needsSync` INTEGER NOT NULL
                )
            """,
                )

                // issueUUID is NOT NULL, so every lookupId needs a mapping row. The earlier delete
                // of attachments whose lookupId has no issue is what guarantees that.
                database.execSQL(
                    """INSERT INTO `pendingAttachment_new` SELECT
                `id`,
                (SELECT `uuid` FROM `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME` WHERE `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME`.`id` = `pendingAttachment`.`lookupId`) AS `issueUUID`,
                `attachment`,
                `attachmentId`,
                `delete`,
                `needsSync`
                FROM `pendingAttachment`
            """,
                )

                database.execSQL("DROP TABLE `pendingAttachment`")
                database.execSQL("ALTER TABLE `pendingAttachment_new` RENAME TO `pendingAttachment`")

                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            database.execSQL("DROP TABLE IF EXISTS `$TEMP_ISSUE_ID_MAPPING_TABLE_NAME`")

            // This is reached only if every step above ran without throwing. Otherwise
            // endTransaction rolls all of them back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
