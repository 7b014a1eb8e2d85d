/*
 * IssueRemoteSource forwards each issue, attachment, help-request and feedback call to FirService
 * without changing the arguments. Each method returns whatever the matching FirService call
 * returns. It holds no state apart from the service, so calls may come in any order.
 */
package org.valnoria.fir.datasource.repository.issue

import org.valnoria.fir.datasource.webservice.dto.DtoAttachmentPost
import org.valnoria.fir.datasource.webservice.dto.DtoHelpRequest
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoPendingFeedback
import org.valnoria.fir.datasource.webservice.service.FirService

class IssueRemoteSource(private val firService: FirService) {
    suspend fun getIssue(id: Long) =
        firService.getIssue(id)

    suspend fun postIssue(dtoIssue: DtoIssuePost) =
        firService.postIssue(dtoIssue)

    suspend fun postHelpRequest(helpRequest: DtoHelpRequest) =
        firService.postHelpRequest(helpRequest)

    suspend fun postAttachment(
        issueId: Long,
        attachment: DtoAttachmentPost,
    ) = firService.postAttachment(issueId, attachment)

    suspend fun deleteAttachment(
        issueId: Long,
        attachmentId: Long,
    ) = firService.deleteAttachment(issueId, attachmentId)

    suspend fun putIssue(
        issueId: Long,
        update: DtoIssueUpdate,
    ) = firService.putIssue(issueId, update)

    /**
     * The whole list goes out in one postFeedback call rather than one call per item.
     */
    suspend fun submitFeedback(feedback: List<DtoPendingFeedback>) =
        firService.postFeedback(feedback)
}
