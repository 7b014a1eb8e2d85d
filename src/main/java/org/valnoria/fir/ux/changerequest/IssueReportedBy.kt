package org.valnoria.fir.ux.changerequest

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.fir.datasource.database.issue.IssueDetails

/**
 * The issue's fields as the request forms show them, one line each.
 */
@Composable
fun IssueTitle(issue: IssueDetails) = Text(issue.title)

@Composable
fun IssueReportedByName(issue: IssueDetails) = Text(issue.reportedByName)

@Composable
fun IssueReportedByPhone(issue: IssueDetails) = Text(issue.reportedByPhone)

@Composable
fun IssueReportedByEmail(issue: IssueDetails) = Text(issue.reportedByEmail)
