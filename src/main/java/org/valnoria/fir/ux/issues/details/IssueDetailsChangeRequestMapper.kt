/*
 * Maps stored change requests to display rows, replacing each category id with a localized type
 * name and keeping its creation timestamp; the output keeps the input's order and size.
 */
package org.valnoria.fir.ux.issues.details

import org.valnoria.fir.datasource.database.changerequest.ChangeRequestEntity
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestType

private class IssueDetailsChangeRequestMapper(
    val model: IssueDetailsViewModel,
) : suspend (List<ChangeRequestEntity>) -> List<UiChangeRequest> {
    override suspend fun invoke(changeRequests: List<ChangeRequestEntity>): List<UiChangeRequest> =
        changeRequests.map {
            val changeRequestType = ChangeRequestType.fromId(it.issueUpdateRequestCategoryId)

            // The name is read from the application's string resources each time the mapper runs.
            UiChangeRequest(
                model.application.getString(changeRequestType.nameId),
                it.createdTimestamp,
            )
        }
}
