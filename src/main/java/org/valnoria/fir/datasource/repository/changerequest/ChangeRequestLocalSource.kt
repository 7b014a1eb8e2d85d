/*
 * Wraps the change-request DAO of the main database so callers can read, save and delete
 * change-request rows; reads for one issue come back as a Flow, while the other calls suspend.
 */
package org.valnoria.fir.datasource.repository.changerequest

import kotlinx.coroutines.flow.Flow
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestEntity

class ChangeRequestLocalSource(
    database: MainDatabase
) {
    private val changeRequestsDao = database.changeRequestDao()

    suspend fun deleteChangeRequests(changeRequests: ArrayList<ChangeRequestEntity>) {
        changeRequestsDao.delete(changeRequests)
    }

    fun getChangeRequestsFlow(issueId: Long): Flow<List<ChangeRequestEntity>> {
        return changeRequestsDao.getByIssueIdFlow(issueId)
    }

    suspend fun getUnsyncedChangeRequests(): List<ChangeRequestEntity> {
        return changeRequestsDao.getUnsyncedChangeRequests()
    }

    suspend fun saveChangeRequest(changeRequest: ChangeRequestEntity) {
        // The single save goes through the same list upsert as saveChangeRequests, so one row is
        // inserted or replaced in the same way.
        changeRequestsDao.upsert(listOf(changeRequest))
    }

    suspend fun saveChangeRequests(changeRequests: List<ChangeRequestEntity>) {
        changeRequestsDao.upsert(changeRequests)
    }
}
