/*
 * Keeps the cached issue-status and feedback-option lists in the local database. Reads come
 * straight from the enum DAO as Flows. saveUserEnums replaces both lists with the contents of a
 * server DtoEnumList, and tags each row with the given language and one shared timestamp.
 */
package org.valnoria.fir.datasource.repository.enums

import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.fir.Constants
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.dataenums.EnumDao
import org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity
import org.valnoria.fir.datasource.webservice.dto.DtoEnumList
import org.valnoria.fir.domain.Iso3Locale

class EnumLocalSource(
    private val mainDatabase: MainDatabase
) {
    private val enumDao: EnumDao = mainDatabase.enumDao()

    fun getAllIssueStatusesFlow(): Flow<List<IssueStatusEnumEntity>> {
        return enumDao.getAllIssueStatusesFlow()
    }

    fun getFeedbackOptionsFlow(): Flow<List<FeedbackOptionsEnumEntity>> {
        val feedbackOptionsFlow = enumDao.getAllFeedbackOptionsFlow()

        // On each DAO emission, every option's parentID is set to -1 in place, because apply
        // returns the same object; so options read here never show their stored parent.
        return feedbackOptionsFlow.mapLatest { feedbackOptions ->
            feedbackOptions.map { option ->
                option.apply { parentID = -1L }
            }
        }
    }

    fun saveUserEnums(language: Iso3Locale, enums: DtoEnumList) {
        // The timestamp is taken once, before the transaction, so every row saved in one call gets
        // the same cached value.
        val now = LocalDateTime.now()

        mainDatabase.runInTransaction {
            // runInTransaction takes a plain block, so runBlocking lets the suspending DAO calls
            // run inside it. It blocks whichever thread called saveUserEnums until all deletes and
            // inserts finish.
            runBlocking {
                // Both lists are cleared first, so a status or option that the server no longer
                // sends, or marks obsolete, is not kept.
                enumDao.deleteAllIssueStatuses()
                enumDao.deleteAllFeedbackOptions()

                // Statuses whose id is 0 are skipped; every other status is stored with the
                // server's id, parent, order and text.
                enums.issueStatus
                    .filter { it.id != 0L }
                    .forEach { element ->
                        IssueStatusEnumEntity().also {
                            it.id = element.id
                            it.parentID = element.parentId
                            it.displayOrder = element.displayOrder
                            it.text = element.text
                            it.cached = now
                            it.language = language.value
                            enumDao.insert(it)
                        }
                    }

                // Obsolete options are dropped here. Because the table was just cleared, they
                // disappear from the cache.
                enums.feedbackOption
                    .filter { !it.obsolete }
                    .forEach { element ->
                        FeedbackOptionsEnumEntity(0L, "", "", -1L, -1L, Constants.DAWN_OF_TIME).also {
                            it.id = element.id
                            it.parentID = element.parentId
                            it.displayOrder = element.displayOrder
                            it.text = element.text
                            it.cached = now
                            it.language = language.value
                            enumDao.insert(it)
                        }
                    }
            }
        }
    }
}
