/*
 * Supplies Compose previews with a sample issue and variants of it, so one preview can be rendered
 * for each status id in turn.
 */
package org.valnoria.fir.datasource.database.issue

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDateTime

class IssueFacilityItemPreviewParameter : PreviewParameterProvider<IssueFacilityItem> {
    /**
     * Base sample shared by every preview value; the copies below change only statusId, so title,
     * dates and location stay the same across previews.
     */
    private val item = IssueFacilityItem(
        uuid = "preview-issue",
        issueId = 1L,
        title = "Broken window",
        structureNumber = "1234567",
        statusId = 1L,
        observed = LocalDateTime.of(2024, 3, 1, 10, 0),
        created = LocalDateTime.of(2024, 3, 1, 10, 0),
        createdByCurrentUser = true,
        address = "100 Main Street",
        name = "Sample Meetinghouse",
        localName = null,
        feedbackSubmitted = false,
        requestedCompletionDate = null,
    )

    /**
     * Yields seven values: the base item, then copies with status ids 0 through 5 in order; the
     * base and the copy with id 1 are equal.
     */
    override val values: Sequence<IssueFacilityItem>
        get() = listOf(
            item,
            item.copy(statusId = 0L),
            item.copy(statusId = 1L),
            item.copy(statusId = 2L),
            item.copy(statusId = 3L),
            item.copy(statusId = 4L),
            item.copy(statusId = 5L),
        ).asSequence()
}
