package org.valnoria.fir.ux.issues.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.fir.R

/**
 * The issue number as the details screen shows it.
 */
@Composable
fun IssueCardHeaderRow(issueId: Long) = Text(stringResource(R.string.issue_number_display, issueId))
