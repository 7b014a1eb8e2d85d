/*
 * A serializable navigation key that opens the issue-details screen for one issue uuid.
 */
package org.valnoria.fir.ux.issues.details

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable data class IssueDetailsRoute(val uuid: String) : NavKey
