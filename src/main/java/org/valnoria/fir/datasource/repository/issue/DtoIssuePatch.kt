/*
 * Carries an issue's editable fields together with the upload action to apply to them; resolution
 * and priorityId may be null.
 */
package org.valnoria.fir.datasource.repository.issue

import org.valnoria.fir.datasource.upload.IssueUploadAction

class DtoIssuePatch(
    var id: Long,
    var issueId: Long,
    var title: String,
    var description: String,
    var resolution: String?,
    var location: String,
    var notifyEmails: List<String>,
    var structureNumber: String,
    var priorityId: Long?,
    var typeId: Long,
    var action: IssueUploadAction
)
