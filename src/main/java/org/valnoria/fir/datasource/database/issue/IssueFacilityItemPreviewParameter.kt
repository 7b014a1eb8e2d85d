package org.valnoria.fir.datasource.database.issue

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class IssueFacilityItemPreviewParameter : PreviewParameterProvider<IssueFacilityItem> {
    private lateinit var item: IssueFacilityItem

    /**
     * The base item followed by copies that differ only in statusId, 0 through 5, giving one
     * preview per status value.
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
