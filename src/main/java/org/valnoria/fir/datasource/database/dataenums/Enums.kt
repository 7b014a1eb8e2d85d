/*
 * Groups the feedback option and issue status lists into one immutable value.
 */
package org.valnoria.fir.datasource.database.dataenums

data class Enums(
    val feedbackOptions: List<FeedbackOptionsEnum>,
    val issueStatuses: List<IssueStatusEnum>,
)
