/*
 * Serializable navigation key for the issue list, with an optional issue id that defaults to null.
 */
package org.valnoria.fir.ux.issues.list

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class IssueListRoute(
    val issueId: Long? = null
): NavKey
